/*
 * Suspend action that ignores its scope and records a screen view for the fixed receipt screen
 * name with AnalyticsTracker.
 */
package app.payment.ui4

import app.analytics4.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope

class ReceiptScreenLogLambda {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val tracker = AnalyticsTracker
        tracker.trackScreenView("Digital Wallet Success Receipt Screen")
    }
}
