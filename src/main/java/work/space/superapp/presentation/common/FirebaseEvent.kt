/*
 * Logs one Firebase Analytics event, first cleaning the event name and every parameter key with
 * firebaseEventName.
 */
package work.space.superapp.presentation.common

import android.os.Bundle

class FirebaseEvent(private val mainEventKey: String, private val eventProperty: HashMap<String, String>) {

    suspend fun run() {
        val evName = firebaseEventName(mainEventKey)
        val firebaseExtra = Bundle()
        for ((key, value) in eventProperty) {
            // Each key is cleaned the same way as the event name, and each value is passed on
            // unchanged as a string.
            firebaseExtra.putString(firebaseEventName(key), value)
        }
        // If mFirebaseAnalytics is null, nothing is logged and no error is raised.
        TecAnalytics.mFirebaseAnalytics?.logEvent(evName, firebaseExtra)
    }

    // Replaces whitespace runs with underscores and keeps at most 39 characters
    private fun firebaseEventName(key: String): String {
        val actualKey = key.replace("\\s+".toRegex(), "_")
        // Example: "page  view" becomes "page_view", and a 50-character key keeps only its first
        // 39 characters.
        return if (actualKey.length <= 39)
            actualKey
        else
            actualKey.substring(0, 39)
    }
}
