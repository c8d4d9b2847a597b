/*
 * Calls load on the sheet state, then, if the view model has a navigation callback, invokes it
 * with false.
 */
package app.flow3

import app.billpay.ui.BillPaymentViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState
import app.repository.load

internal class FlagResetLambda(private val source: SheetState, private val target: BillPaymentViewModel) {
    suspend fun invoke(scope: CoroutineScope) {
        source.load()
        target.onNavigateCallback?.let {
            it(false)
        }
    }
}
