/*
 * Logs a checkout step three screen view; call run from a coroutine.
 */
package app.checkout.ui2

import app.analytics4.AnalyticsTracker

class CheckoutStepThreeLogger {
    suspend fun run() {
        AnalyticsTracker.trackScreenView("Checkout Step Three Screen")
    }
}
