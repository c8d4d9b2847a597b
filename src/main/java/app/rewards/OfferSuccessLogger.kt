package app.rewards

import app.analytics4.AnalyticsTracker
import coroutines.LaunchScope

/** Reports the offer success popup to analytics. */
class OfferSuccessLogger : suspend (LaunchScope) -> Unit {
    /** Send the "Offer Success Popup" event. */
    override suspend fun invoke(scope: LaunchScope) {
        // Nothing here stops repeats, so every invocation sends another event.
        AnalyticsTracker.instance.trackScreenView("Offer Success Popup")
    }
}
