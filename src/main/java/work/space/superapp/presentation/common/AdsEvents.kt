/*
 * Passes the given key-value map to TecAnalytics under the name "ads_events".
 */
package work.space.superapp.presentation.common

class AdsEvents(private val eventMap: HashMap<String, String>) {
    suspend fun run() {
        TecAnalytics.logEventsToLibrary("ads_events", eventMap)
    }
}
