package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.remote2.AppSession

/**
 * Declared in no file; written from its caller (ComposeHelpers.logIfEnabled, moved to app/auth2/DevBuildLog.kt):
 * the device's network as last read for a log line.
 */
object NetworkInfoHolder {
    var info: String = ""
}

/** The active network's transports (WIFI, CELLULAR, ETHERNET…), or "NONE" without one; logIfEnabled's `AppSession.networkInfo(c)`. */
fun AppSession.networkInfo(c: Context): String {
    val manager = c.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return "NONE"
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return "NONE"
    val transports = listOf(
        NetworkCapabilities.TRANSPORT_WIFI to "WIFI",
        NetworkCapabilities.TRANSPORT_CELLULAR to "CELLULAR",
        NetworkCapabilities.TRANSPORT_ETHERNET to "ETHERNET",
        NetworkCapabilities.TRANSPORT_VPN to "VPN"
    ).filter { capabilities.hasTransport(it.first) }.map { it.second }
    return transports.joinToString(",").ifEmpty { "NONE" }
}
