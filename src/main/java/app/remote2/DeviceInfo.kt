package app.remote2

import android.os.Build
import java.net.Inet4Address
import java.net.NetworkInterface
import work.space.superapp.BuildConfig

/** The device values the requests report besides the session headers. */
object DeviceInfo {
    /** Last known position; "-" until a location is known. */
    var latitude: String = "-"
    var longitude: String = "-"

    /** First non-loopback IPv4 address of the device, or "-". */
    fun ipAddress(): String = try {
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty().flatMap { it.inetAddresses.toList() }
            .firstOrNull { !it.isLoopbackAddress && it is Inet4Address }?.hostAddress ?: "-"
    } catch (e: Exception) {
        "-"
    }

    fun latitude(): String = latitude

    fun longitude(): String = longitude

    fun language(): String = AppSession.getSavedLanguage()

    fun deviceId(): String = AppSession.deviceId

    fun channel(): String = "Android"

    fun platform(): String = "Android"

    fun osName(): String = "Android"

    fun deviceType(): String = "Android"

    fun osVersion(): String = Build.VERSION.RELEASE ?: "-"

    fun deviceModel(): String = Build.MODEL ?: "-"

    fun manufacturer(): String = Build.MANUFACTURER ?: "-"

    fun appVersion(): String = BuildConfig.VERSION_NAME

    fun buildNumber(): String = BuildConfig.VERSION_CODE.toString()

    fun networkType(): String = "-"
}
