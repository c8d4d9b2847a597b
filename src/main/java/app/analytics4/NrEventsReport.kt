/*
 * Sends the held map to the shared tracker as the "nr_events" event.
 */
package app.analytics4

class NrEventsReport(val events: HashMap<String, String>) {

   suspend operator fun invoke(){
    AnalyticsTracker.instance.trackEvent("nr_events", events)
    }
}
