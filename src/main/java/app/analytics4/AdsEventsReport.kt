/*
 * Sends the held map to the shared tracker as the "ads_events" event.
 */
package app.analytics4

class AdsEventsReport(val events: HashMap<String, String>) {

   suspend operator fun invoke(){
    AnalyticsTracker.instance.trackEvent("ads_events", events)
    }
}
