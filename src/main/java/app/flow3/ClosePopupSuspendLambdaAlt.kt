package app.flow3

import app.billpay.ui.BillPaymentViewModel
import z0.Repository

suspend fun ClosePopupSuspendLambdaAlt(
    stateHolder: Repository,
    callbacks: BillPaymentViewModel
){
    // Same order: hide, then call the navigate callback with false if it is present.
    stateHolder.hide()
    callbacks.onNavigateCallback?.invoke(false)
}
