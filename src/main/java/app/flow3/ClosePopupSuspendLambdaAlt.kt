/*
 * Same steps as ClosePopupSuspendLambda: hide the sheet, then pass false to onNavigateCallback if
 * set.
 */
package app.flow3

import app.billpay.ui.BillPaymentViewModel
import androidx.compose.material3.SheetState

suspend fun ClosePopupSuspendLambdaAlt(
    stateHolder: SheetState,
    callbacks: BillPaymentViewModel
){
    stateHolder.hide()
    callbacks.onNavigateCallback?.invoke(false)
}
