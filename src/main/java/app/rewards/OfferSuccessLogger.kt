package app.rewards

import app.analytics4.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope

/** Reports the offer success popup to analytics. */
class OfferSuccessLogger : suspend (CoroutineScope) -> Unit {
    /** Send the "Offer Success Popup" event. */
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing here stops repeats, so every invocation sends another event.
        AnalyticsTracker.instance.trackScreenView("Offer Success Popup")
    }
}
