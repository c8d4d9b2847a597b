package app.actions5

import eo.e0_2
import app.analytics4.AnalyticsTracker

/** Effect body that reports the first checkout step screen as opened. */
val checkoutScreenLogger: suspend (e0_2) -> Unit = {
    AnalyticsTracker.trackScreenView("Checkout Step One Screen")
}
