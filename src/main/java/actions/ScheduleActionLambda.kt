package actions

import app.payment3.ScheduleNewPaymentViewModel

/**
 * The schedule form's clicks (SchedulePaymentComposables names kind 3, the payment-method field; declared in no file):
 * 3 opens the saved payment methods' dialog (the view model's onVisibilityChanged, which its continue closes).
 */
class ScheduleActionLambda(private val viewModel: ScheduleNewPaymentViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> viewModel.onVisibilityChanged?.invoke(true)
        }
    }
}
