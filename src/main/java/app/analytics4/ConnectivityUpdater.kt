/*
 * Refreshes the shared cdpEventsData on a SessionHolder. It fetches packages to set profileId,
 * then labels connectivity from the active network's transports, changing the object held in
 * cdpEventsData.value in place rather than replacing it.
 */
package app.analytics4

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class ConnectivityUpdater(
    private val viewModel: SessionHolder,
    private val context: Context,
) {
    suspend operator fun invoke() {
        val planRepository = viewModel.planRepository
        val profile = planRepository.value.fetchPackages()
        // customerId is what goes into profileId; a null result gives "--", and the msisdn field
        // is left untouched.
        val msisdn = profile?.customerId ?: "--"
        with(viewModel.cdpEventsData.value) {
            this.profileId = msisdn
        }
        with(viewModel.cdpEventsData.value) {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = cm.activeNetwork
            val capabilities = network?.let { cm.getNetworkCapabilities(it) }
            // WiFi is checked before cellular, so a network with both transports is labelled WiFi,
            // and no active network gives "No connection".
            this.connectivity = when {
                capabilities == null -> "No connection"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WiFi"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "Mobile Data"
                else -> "Unknown"
            }
        }
    }
}
