/*
 * Sends its private map to the shared tracker as the "rf_events" event.
 */
package app.analytics4

class RfEventsReport(
    private val events: HashMap<String, String>
) {
    suspend operator fun invoke(){
        AnalyticsTracker.instance.trackEvent("rf_events", events)
    }
}
