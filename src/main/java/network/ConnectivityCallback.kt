package network

import android.net.ConnectivityManager
import android.net.Network

import work.space.superapp.presentation.activities.UserActivity

// elementType selects which owner object in target receives the network events. The library trackers R8 had merged
// into this class (elementTypes 0 to 5) are in ConnectivityCallbackLibraryMembers.kt.
class ConnectivityCallback(
  val target: Any,
  val elementType: Int
) : ConnectivityManager.NetworkCallback() {

  override fun onAvailable(network: Network) {
    when (elementType) {
      6 -> {
        // Refreshes only a store that is both active and stale; the cast also smart-casts target
        // for the later reads.
        if ((target as UserActivity).userStore.value.isActive && target.userStore.value.isStale) target.userStore.value.refresh {}
        super.onAvailable(network)
      }

      else -> super.onAvailable(network)
    }
  }
}
