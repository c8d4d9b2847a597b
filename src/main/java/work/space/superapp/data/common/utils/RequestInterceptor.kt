/*
 * Keeps request header values in file-level variables shared across the process. The set functions
 * write them and the get functions read them. saveHeaders stores the current values in SharedPrefs
 * as one JSON string. restoreHeaders reads them back, takes the language from a separate saved key
 * and then updates Language. The device id and app version come from Android, and the channel is
 * fixed.
 */
package work.space.superapp.data.common.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import core.code
import org.koin.java.KoinJavaComponent
import work.space.superapp.config.common.logE
import work.space.superapp.config.common.launchOnIO
import work.space.superapp.data.common.languages.Language

/**
 * Resolved through Koin on first use, so a SharedPrefs binding must be registered before
 * saveHeaders or restoreHeaders runs.
 */
private val sharedPrefs by KoinJavaComponent.inject<SharedPrefs>(SharedPrefs::class.java)
private const val CHANNEL = "Android"
private var network = "network"
private var fcmID = ""
/**
 * Starts as "1", the value setLanguageFromCode uses for any non-Urdu language.
 */
private var language = "1"
private var isGuest = "false"
private var primaryMsisdn = ""
private var secondaryMsisdn = ""
private var subscriberType = ""
private var token = ""
private var subToken = ""
private var segmentIDs = ""
private var csvSegmentIDs = ""
/**
 * Stays "-" until fetchDeviceId is called.
 */
private var deviceId = "-"
private val json by KoinJavaComponent.inject<Json>(Json::class.java)

fun setNetworkChecked(networkX: String) {
    network = networkX
}

fun setFcmIdChecked(fcmIDX: String) {
    fcmID = fcmIDX
}

// Urdu is sent as "2", every other language as "1"
fun setLanguageFromCode(languageX: String) {
    language = when (languageX) {
        Language.urduLanguage.code -> "2"
        else -> "1"
    }
}

fun setIsGuestChecked(isXGuest: String) {
    isGuest = isXGuest
}

fun setPrimaryMsisdnChecked(primeX: String) {
    primaryMsisdn = primeX
}

fun setSecondaryMsisdnChecked(secondaryMsisdnX: String) {
    secondaryMsisdn = secondaryMsisdnX
}

fun setSubscriberTypeChecked(subscriberTypeX: String) {
    subscriberType = subscriberTypeX
}

fun setTokenChecked(tokenX: String) {
    token = tokenX
}

fun setSubTokenChecked(subTokenX: String) {
    subToken = subTokenX
}

fun setSegmentIdsChecked(idsX: String) {
    segmentIDs = idsX
}

fun setCsvSegmentIDsChecked(csvIdsX: String) {
    csvSegmentIDs = csvIdsX
}

fun fetchDeviceId(context: Context): String {
    logE("deviceId:::" + Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID), "devIdX")
    // The id is cached here so that getDeviceId can return it later without a Context.
    deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    return deviceId
}

fun getAppVersion(context: Context): String {
    val packageManager: PackageManager = context.packageManager
    val packageName: String = context.packageName
    val versionName: String?
    val packageInfo: PackageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // getPackageInfo(String, int) is deprecated with API Level 33
        packageManager.getPackageInfo(
            packageName,
            PackageManager.PackageInfoFlags.of(0.toLong())
        )
    } else {
        packageManager.getPackageInfo(packageName, 0)
    }
    versionName = packageInfo.versionName
    // A null or empty versionName becomes "".
    return if (versionName.isNullOrEmpty()) "" else versionName
}

fun getChannelName() = CHANNEL

/**
 * Stored as given and lowercased only when read, so "WiFi" is returned as "wifi".
 */
fun getNetwork() = network.lowercase()

fun getFcmID() = fcmID

fun getLanguage() = language

fun getToken() = token

fun getSubToken() = subToken

fun getCsvSegmentIDs() = csvSegmentIDs

fun getSegmentIDs() = segmentIDs

fun getIsGuest() = isGuest

fun getPrimaryMsisdn() = primaryMsisdn

fun getSecondaryMsisdn() = secondaryMsisdn

fun getSubscriberType() = subscriberType.lowercase()

fun getDeviceId() = deviceId

fun saveHeaders() {
    // Headers takes its arguments by position, so this order must match its constructor; deviceId
    // is not saved.
    sharedPrefs.putDataLocal(
        "applicationHeaders",
        json.encodeToString(
            Headers.serializer(), Headers(
                network,
                fcmID,
                language,
                isGuest,
                primaryMsisdn,
                secondaryMsisdn,
                subscriberType,
                token,
                subToken,
                segmentIDs,
                csvSegmentIDs
            )
        )
    )
}


fun restoreHeaders() {
    launchOnIO({
        // If nothing has been saved yet, "{}" is decoded.
        val s = sharedPrefs.getDataLocal("applicationHeaders", "{}")
        val lang = sharedPrefs.getDataLocal("applicationLanguage", Language.englishLanguage.code)
        val header = json.decodeFromString<Headers>(s)
        network = header.network
        fcmID = header.fcmID
        // The language comes from the "applicationLanguage" key, not from the saved headers, and
        // holds a raw language code rather than the "1" or "2" form that setLanguageFromCode
        // produces.
        language = lang
        isGuest = header.isGuest
        primaryMsisdn = header.primaryMsisdn
        secondaryMsisdn = header.secondaryMsisdn
        subscriberType = header.subscriberType
        token = header.token
        subToken = header.subToken
        segmentIDs = header.segmentIds
        csvSegmentIDs = header.csvSegmentIds
        logE("$language - ${language == Language.englishLanguage.code}", "language_")
        // Any code other than the English code selects Urdu.
        Language.setLanguage(
            if (language == Language.englishLanguage.code) Language.englishLanguage
            else Language.urduLanguage
        )
    })
}

// Brings the interceptor's language header in line with the selected language; Language runs it
// before every translations load.
fun prepareInterceptor() {
    setLanguageFromCode(Language.selectedCode())
}
