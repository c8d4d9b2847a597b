/*
 * Hides the sheet, then calls onDismissCallback with false and onErrorCallback with true, each
 * skipped if null.
 */
package app.flow3

import app.billpay.ui.BillPaymentViewModel
import androidx.compose.material3.SheetState

suspend fun ConfirmDismissSuspendLambda(
    stateHolder: SheetState,
    callbacks: BillPaymentViewModel
){

    stateHolder.hide()
    callbacks.onDismissCallback?.invoke(false)
    callbacks.onErrorCallback?.invoke(true)
}
