package app.flow3

import app.billpay.ui.BillPaymentViewModel
import z0.Repository

suspend fun ClosePopupSuspendLambda(
    stateHolder: Repository,
    callbacks: BillPaymentViewModel
) {
    // The holder is hidden first, and the navigate callback gets false only when one is set.
    stateHolder.hide()
    callbacks.onNavigateCallback?.invoke(false)
}
