package app.checkout2

import app.analytics4.AnalyticsTracker

class CheckoutStepTwoLogger : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    // The map screen's entry effect (MapScreen.java runs it once, keyed on Unit).
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = trackScreen()

    fun trackScreen() {
        // Logs a view of this screen under this fixed name.
        AnalyticsTracker.trackScreenView("Checkout Step Two Screen")
    }
}
