package app.checkout2

import app.analytics4.AnalyticsTracker

class CheckoutStepTwoLogger {
    fun trackScreen() {
        // Logs a view of this screen under this fixed name.
        AnalyticsTracker.trackScreenView("Checkout Step Two Screen")
    }
}
