package app.checkout4

import app.analytics4.AnalyticsTracker

class TrackStepThreeLambda {
    /**
     * Only logs the step-three screen view; it reads and changes no state.
     */
    suspend operator fun invoke() {
        AnalyticsTracker.trackScreenView("Checkout Step Three Screen")
    }
}
