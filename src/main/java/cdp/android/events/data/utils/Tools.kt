package cdp.android.events.data.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import androidx.annotation.WorkerThread

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object Tools {

    @SuppressLint("SimpleDateFormat")
    @WorkerThread
    fun getCurrentDateTime(): String {
        // Get the current timestamp with milliseconds
        val currentDateTime = Calendar.getInstance()
        // A new formatter is made per call because SimpleDateFormat is not thread-safe. Output has
        // colon-separated milliseconds, such as dd-MM-yyyy HH:mm:ss:SSS.
        val dateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss:SSS", Locale.getDefault())
        return dateFormat.format(currentDateTime.time)
    }

    @SuppressLint("HardwareIds")
    @WorkerThread
    fun getDeviceID(context: Context): String {
        // On Android 8.0 and later ANDROID_ID is scoped to the app-signing key and user, so other
        // apps see a different value.
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    @WorkerThread
    fun checkInternet(context: Context): Boolean {
        // A missing ConnectivityManager is treated as offline.
        val cmgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        val currentNetwork = cmgr.activeNetwork
        val caps = cmgr.getNetworkCapabilities(currentNetwork)
        // With no active network the capabilities are null, which counts as offline.
        val networkCapabilities = caps ?: return false
        // Only the transport type is checked, not whether the network is validated, so a connected
        // network with no internet access still returns true. Any other transport returns false.
        return when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                true
            }
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                true
            }
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                true
            }
            else -> {
                false
            }
        }
    }

    @WorkerThread
    fun isDebugMode(context: Context): Boolean {
        // Reads the host app's debuggable flag, so it reflects the app build, not this library.
        // Any failure is treated as a non-debug build.
        return try {
            val applicationInfo: ApplicationInfo = context.applicationContext.applicationInfo
            applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        } catch (e: Exception) {
            false
        }
    }

    // This flag will show internal logs for websocket and network calls both
    var showRawLogs = false// Change the value to 'true' to see all the api's details and events details that are going to be called
    // This flag will only show API related logs (i.e., network calls)
    var showApiLogs= false  // Change the value to 'true' to see all the api's details
    // This flag prevents the network API from being called
    var dontCallAPI = false


    /**
     * Log hook; currently discards the message.
     *
     * @param message The message to be logged.
     */
    fun showLog(message: String) {
    }


}
