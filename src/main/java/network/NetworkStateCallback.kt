package network

import android.net.ConnectivityManager
import android.net.Network
import android.util.Log
import work.space.superapp.presentation.activities.UserActivity

/**
 * The activity's network watch, registered while it is resumed (kind 6 of the app's connectivity
 * callbacks): notes in the activity's log when a network comes and goes.
 */
class NetworkStateCallback(private val activity: UserActivity, private val kind: Int) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        Log.d(activity.localClassName, "network available")
        super.onAvailable(network)
    }

    override fun onLost(network: Network) {
        Log.d(activity.localClassName, "network lost")
        super.onLost(network)
    }
}
