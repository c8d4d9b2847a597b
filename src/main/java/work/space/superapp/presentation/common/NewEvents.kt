/*
 * Passes the given key-value map to TecAnalytics under the name "nr_events".
 */
package work.space.superapp.presentation.common

class NewEvents(private val eventMap: HashMap<String, String>) {
    suspend fun run() {
        TecAnalytics.logEventsToLibrary("nr_events", eventMap)
    }
}
