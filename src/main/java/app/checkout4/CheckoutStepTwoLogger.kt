package app.checkout4

import app.analytics4.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope

/**
 * Reports the second checkout step as viewed.
 */
class CheckoutStepTwoLogger : suspend (CoroutineScope) -> Unit {

    /**
     * Logs a fixed screen name on every run. The scope is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        AnalyticsTracker.instance.trackScreenView("Checkout Step Two Screen")
    }
}
