/*
 * Connectivity callback that forwards network gain and loss to the view model, but only while
 * SessionClock reports foreground. Each event launches a coroutine in the given scope, so the
 * foreground flag is read when that coroutine runs, not when the system delivers the event.
 */
package app.spinwheel

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.analytics4.SessionClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NetworkCallbackHandler (
        private val scope: CoroutineScope,
        private val viewModel: AccessPolicy
    ) : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            scope.launch {
                if (SessionClock.isForeground) viewModel.setNetworkConnected(true)
            }
        }

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            // Result is not used
            networkCapabilities
                .hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            // Loss sets false under the same foreground check, so a loss while in background
            // leaves the last reported value in place.
            scope.launch { if (SessionClock.isForeground) viewModel.setNetworkConnected(false) }
        }
    }
