/*
 * Hides the sheet, then reports false through onNavigateCallback, which is skipped when null.
 */
package app.flow3

import app.billpay.ui.BillPaymentViewModel
import androidx.compose.material3.SheetState

suspend fun ClosePopupSuspendLambda(
    stateHolder: SheetState,
    callbacks: BillPaymentViewModel
) {
    stateHolder.hide()
    callbacks.onNavigateCallback?.invoke(false)
}
