/*
 * Suspend callback that records a Claimed Voucher Screen view and ignores the scope it receives.
 */
package rewards

import app.analytics4.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope

class ClaimedVoucherScreenLogger: suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AnalyticsTracker.instance.trackScreenView("Claimed Voucher Screen")

    }
}
