/*
 * Keeps the process-wide session strings that request code reads through getters: network, tokens,
 * MSISDNs, subscriber type, segment ids, guest flag, language and device id.
 * SessionInitializer.initialize writes the internal fields from the stored headers JSON, so each
 * getter returns its initial default until that runs. Two holders, one for PreferenceStore and one
 * for the Json instance, are read through value by SessionInitializer.
 */
package app.remote2

import android.content.Context
import android.provider.Settings
import app.language.LanguageManager

/**
 * As an object there is one instance per process, and its fields are plain vars with no locking
 * around reads or writes.
 */
object AppSession {
    internal var network: String = "network"

    fun getCsvSegmentIds(): String {
        return csvSegmentIds
    }

    internal var csvSegmentIds: String = ""

    /**
     * Stays "-" until fetchAndroidId has run.
     */
    var deviceId: String = "-"

    fun fetchAndroidId(context: Context): String {
        Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )

        deviceId =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

        return deviceId
    }

    internal var fcmId: String = ""

    fun getFcmId(): String {
        return fcmId
    }

    /**
     * SessionInitializer reads the PreferenceStore through value on this holder.
     */
    val preferencesLazy = ha.b_2.x(PreferenceStore::class.java)

    val jsonLazy = ha.b_2.x(kotlinx.serialization.json.Json::class.java)

    /**
     * Kept as text, "false" or "true", and its default matches the one HeadersSerializer gives a
     * missing isGuest.
     */
    var isGuest: String = "false"

    /**
     * Same default as HeadersSerializer uses for a missing savedLanguage.
     */
    internal var savedLanguage = "1"

    fun getIsGuest(): String {
        return isGuest
    }

    /**
     * Only the second language's code gives "2"; any other value, including an unknown code, gives
     * "1".
     */
    fun setSavedLanguage(value: String) {
        savedLanguage = if (value.equals(LanguageManager.SECOND_LANGUAGE.languageCode))
            "2"
        else
            "1"
    }

    fun getSavedLanguage(): String {
        return savedLanguage
    }

    /**
     * The stored value keeps its case and is lowercased on each read, e.g. "Wifi" is returned as
     * "wifi".
     */
    fun getNetwork(): String {
        return network.lowercase()
    }

    internal var primaryMsisdn: String = ""
    internal var secondaryMsisdn: String = ""
    internal var subscriberType: String = ""

    fun getPrimaryMsisdn(): String {
        return primaryMsisdn
    }

    fun getSecondaryMsisdn(): String {
        return secondaryMsisdn
    }

    fun getSegmentIds(): String {
        return segmentIds
    }

    fun getSubToken(): String {
        return subToken
    }

    fun getSubscriberType(): String {
        return subscriberType.lowercase()
    }

    fun getToken(): String {
        return token
    }

    internal var token: String = ""
    internal var subToken: String = ""
    internal var segmentIds: String = ""

    /** The client description that request headers carry (SuperOverviewLoader); nothing sets it yet, so it is empty. */
    internal var clientInfo: String = ""
    fun getClientInfo(): String = clientInfo

}
