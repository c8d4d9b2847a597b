/*
 * Passes the given key-value map to TecAnalytics under the name "rf_events".
 */
package work.space.superapp.presentation.common

class RfEvents(private val eventMap: HashMap<String, String>) {
    suspend fun run() {
        TecAnalytics.logEventsToLibrary("rf_events", eventMap)
    }
}
