package app.cache

import app.biometric3.ApiHelper
import app.remote2.PreferenceStore

/** The saved backend answers: dropping one makes the next request for it go to the backend. */
class CacheProvider(private val store: PreferenceStore) {
    /** Forgets the answer saved for [endpoint] and [identifier] (the key ApiHelper reads it under). */
    fun invalidate(endpoint: String, identifier: String) {
        val key = ApiHelper.buildCacheKey(endpoint, identifier)
        if (key.isLocal) store.putString(key.key, "{}") else store.putLocalString(key.key, "{}")
    }
}
