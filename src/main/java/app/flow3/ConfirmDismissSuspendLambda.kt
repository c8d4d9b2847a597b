package app.flow3

import app.billpay.ui.BillPaymentViewModel
import z0.Repository

suspend fun ConfirmDismissSuspendLambda(
    stateHolder: Repository,
    callbacks: BillPaymentViewModel
){

    // Hides, then dismiss gets false and error gets true, in that order. A null callback is
    // skipped.
    stateHolder.hide()
    callbacks.onDismissCallback?.invoke(false)
    callbacks.onErrorCallback?.invoke(true)
}
