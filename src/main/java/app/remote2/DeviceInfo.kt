package app.remote2

import android.content.res.Resources
import android.os.Build
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.TimeZone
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

    fun brand(): String = Build.BRAND ?: "-"

    fun deviceBrand(): String = brand()

    fun deviceName(): String = Build.DEVICE ?: "-"

    fun osType(): String = "Android"

    fun timezone(): String = TimeZone.getDefault().id

    /** Operator name; "-" as no telephony context is at hand here (like networkType). */
    fun carrier(): String = "-"

    /** The app's package name (no context here to read its label). */
    fun appName(): String = BuildConfig.APPLICATION_ID

    /** Screen width x height in pixels. */
    fun screenSize(): String = Resources.getSystem().displayMetrics.let { "${it.widthPixels}x${it.heightPixels}" }

    // The same values as properties, the form some request builders read them in.
    val ipAddress: String get() = ipAddress()
    val language: String get() = language()
    val deviceId: String get() = deviceId()
    val channel: String get() = channel()
    val platform: String get() = platform()
    val osName: String get() = osName()
    val osType: String get() = osType()
    val deviceType: String get() = deviceType()
    val osVersion: String get() = osVersion()
    val deviceModel: String get() = deviceModel()
    val deviceName: String get() = deviceName()
    val brand: String get() = brand()
    val manufacturer: String get() = manufacturer()
    val appVersion: String get() = appVersion()
    val networkType: String get() = networkType()
    val timeZone: String get() = timezone()

    /** Android hides the MAC address from apps; "-" like the other unknown values. */
    val macAddress: String = "-"
}
