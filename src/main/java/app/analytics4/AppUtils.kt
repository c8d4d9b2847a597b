package app.analytics4

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.remote2.AppSession

/** Checks the request classes make before a call: connectivity and the guest session (appstate.AppUtils has both too). */
object AppUtils {
    /** Only Wi-Fi, cellular and Ethernet transports count; no active network gives false. */
    fun isNetworkConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }

    /** A guest session: AppSession.isGuest is "true" in any letter case. */
    fun isTrueConfig(): Boolean = AppSession.isGuest.lowercase() == "true"
}
