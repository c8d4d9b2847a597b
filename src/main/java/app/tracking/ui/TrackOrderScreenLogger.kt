/*
 * Calls onDismiss with DefaultValueProvider(6) first, then reports a Track Order Screen view
 * through AnalyticsTracker's shared instance.
 */
package app.tracking.ui

import app.analytics4.AnalyticsTracker
import app.flow2.DefaultValueProvider
import app.sync.CheckoutViewModel

class TrackOrderScreenLogger(val viewModel: CheckoutViewModel) {
    suspend operator fun invoke() {
        viewModel.onDismiss(DefaultValueProvider(6))
        AnalyticsTracker.instance.trackScreenView("Track Order Screen")
    }
}
