package app.ui.screens2

import app.analytics4.AnalyticsTracker

class SelectLocationLogAction : suspend (eo.e0_2) -> Unit {
    override suspend operator fun invoke(scope: eo.e0_2) {
        // Each run logs one screen view; the scope is ignored.
        AnalyticsTracker.instance.trackScreenView("Select Location Screen")
    }
}
