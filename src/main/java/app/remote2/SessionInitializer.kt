/*
 * Restores AppSession from the local preference store: it decodes the applicationHeaders JSON into
 * Headers, copies each field across, takes the language from applicationLanguage and applies it
 * through LanguageManager.
 */
package app.remote2

import app.language.LanguageManager
import android.util.Log

class SessionInitializer {

    fun initialize() {
        // A missing key gives "{}", which decodes to a Headers with every field at its serializer
        // default.
        val headersJson = AppSession.preferencesLazy.value.getLocalString("applicationHeaders", "{}")
        val newS = AppSession.preferencesLazy.value.getLocalString("applicationLanguage", LanguageManager.FIRST_LANGUAGE.languageCode)
        val headersSerializer = Headers.serializer()
        Log.d("SessionInitializer", "new_S $newS")
        val headers = AppSession.jsonLazy.value.decodeFromString(headersSerializer, headersJson)
        AppSession.network = headers.network
        AppSession.fcmId = headers.fcmID
        // Stores the language code as read, not the "1" or "2" form that setSavedLanguage
        // produces.
        AppSession.savedLanguage = newS
        AppSession.isGuest = headers.isGuest
        AppSession.primaryMsisdn = headers.primaryMsisdn
        AppSession.secondaryMsisdn = headers.secondaryMsisdn
        AppSession.subscriberType = headers.subscriberType
        AppSession.token = headers.token
        AppSession.subToken = headers.subToken
        AppSession.segmentIds = headers.segmentIds
        AppSession.csvSegmentIds = headers.csvSegmentIds
        // Only an exact match with the first language's code selects it; any other stored value
        // selects the second language.
        if (AppSession.savedLanguage.equals(LanguageManager.FIRST_LANGUAGE.languageCode)) {
            LanguageManager.setLanguage(LanguageManager.FIRST_LANGUAGE)
        } else {
            LanguageManager.setLanguage(LanguageManager.SECOND_LANGUAGE)
        }
    }
}
