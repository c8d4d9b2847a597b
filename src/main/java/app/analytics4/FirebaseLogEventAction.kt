package app.analytics4

import android.os.Bundle

/**
 * Logs an event to Firebase. Whitespace in the event name and in the property keys is replaced
 * with underscores and the result is cut to at most 39 characters.
 * */
class FirebaseLogEventAction(private val eventName: String, private val properties: HashMap<String, String>) {

    suspend operator fun invoke(){
        // Each whitespace run becomes one underscore before the cut, e.g. "add  to cart" becomes
        // "add_to_cart".
        val eventNameFormatted = eventName.replace("\\s+".toRegex(), "_").let {
            it.substring(
                startIndex = 0,
                endIndex = Math.min(it.length, 39)
            )
        }
        val bundle = Bundle().apply {
            properties.entries.forEach {
                // Two keys that match after this rewrite collide, and the later one in iteration
                // order wins.
                val key = it.key.replace("\\s+".toRegex(),"_").let { replaced ->
                    replaced.substring(
                        startIndex = 0,
                        endIndex = Math.min(replaced.length, 39)
                    )
                }
                putString(key, it.value)
            }
        }
        // When firebaseAnalytics is null the event is silently dropped.
        AnalyticsTracker.firebaseAnalytics?.run {
            logEvent(eventNameFormatted, bundle)
        }
    }
}
