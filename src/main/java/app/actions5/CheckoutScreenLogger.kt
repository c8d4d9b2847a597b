package app.actions5

import kotlinx.coroutines.CoroutineScope
import app.analytics4.AnalyticsTracker

/** Effect body that reports the first checkout step screen as opened. */
val checkoutScreenLogger: suspend (CoroutineScope) -> Unit = {
    AnalyticsTracker.trackScreenView("Checkout Step One Screen")
}
