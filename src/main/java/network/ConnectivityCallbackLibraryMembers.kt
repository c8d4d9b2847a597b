package network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

import network.f_2

import app.ads.bq0
import app.ads.dd_2
import app.ads.ly0
import app.ads.up0
import app.ads.vu_2

import u6.m_2

/**
 * The network callbacks R8 had merged into ConnectivityCallback from library internals: WorkManager's network state
 * tracker (elementType 0: f_2, its Logger u6.m_2) and the Mobile Ads SDK's network trackers (1 to 5: dd_2, vu_2, up0,
 * bq0, ly0 under app/ads, left out). Nothing in the app constructs them, so this file stays out of the build
 * (build/left-out.txt); ConnectivityCallback keeps the app's elementType 6.
 */
// elementType selects which owner object in target receives the network events
class ConnectivityCallbackLibraryMembers(
  val target: Any,
  val elementType: Int
) : ConnectivityManager.NetworkCallback() {

  /**
   * Each tracker type gets a fixed elementType here (vu_2 is 2, up0 is 3, bq0 is 4). Types 0, 1 and 5
   * must use the primary constructor.
   */
  constructor(tracker: vu_2) : this(tracker, 2)

  constructor(tracker: up0) : this(tracker, 3)

  constructor(tracker: bq0) : this(tracker, 4)

  private fun updateCapabilities(network: Network, capabilities: NetworkCapabilities) {
    // Only reached for elementType 5; any other target type throws ClassCastException.
    val state = target as ly0
    synchronized(state) { state.c = capabilities }
  }

  private fun clearCapabilities(network: Network) {
    val state = target as ly0
    synchronized(state) { state.c = null }
  }

  override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
    when (elementType) {
      0 -> {
        m_2.i().f(f_2.j, "Network capabilities changed: $capabilities")
        (target as f_2).c((target as f_2).f())
      }
        // Locks on the dd_2 class rather than the instance, so writes to A are serialized across
        // all dd_2 objects.
        1 -> synchronized(dd_2::class.java) { (target as dd_2).A = capabilities }
        5 -> updateCapabilities(network, capabilities)
      else -> super.onCapabilitiesChanged(network, capabilities)

    }
  }

  override fun onAvailable(network: Network) {
    when (elementType) {
        2 -> (target as vu_2).p.set(true)

      3 -> (target as up0).a(true)

      4 -> (target as bq0).b(true)

      else -> super.onAvailable(network)
    }
  }

  /**
   * Each type clears what it set on availability or capability change.
   */
  override fun onLost(network: Network) {
    when (elementType) {
      0 -> {
        m_2.i().f(f_2.j, "Network connection lost")
        (target as f_2).c((target as f_2).f())
      }
        1 -> synchronized(dd_2::class.java) { (target as dd_2).A = null }
        2 -> (target as vu_2).p.set(false)
        3 -> (target as up0).a(false)
        4 -> (target as bq0).b(false)
        5 -> clearCapabilities(network)
      else -> super.onLost(network)
    }
  }
}
