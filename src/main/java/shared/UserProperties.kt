package shared

import java.util.concurrent.ConcurrentHashMap
import work.space.superapp.presentation.common.TecAnalytics

/** User properties for analytics: published to Firebase Analytics and kept by key for the session. */
object UserProperties {
    private val stored = ConcurrentHashMap<String, String>()

    fun publishProperty(key: String, value: String) {
        TecAnalytics.mFirebaseAnalytics?.setUserProperty(key, value)
    }

    fun storeProperty(key: String, value: String) {
        stored[key] = value
    }
}
