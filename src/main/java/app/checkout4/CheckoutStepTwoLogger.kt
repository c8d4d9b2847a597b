package app.checkout4

import app.analytics4.AnalyticsTracker
import eo.e0_2

/**
 * Reports the second checkout step as viewed.
 */
class CheckoutStepTwoLogger : suspend (e0_2) -> Unit {

    /**
     * Logs a fixed screen name on every run. The scope is not used.
     */
    override suspend fun invoke(scope: e0_2) {
        AnalyticsTracker.instance.trackScreenView("Checkout Step Two Screen")
    }
}
