package app.actions

import app.payment3.ScheduleNewPaymentViewModel

/**
 * The schedule form's clicks (ScheduleAmountLambda names kind 9, the bundle picker; declared in no file): 9 opens the
 * bundle list (the view model's onOpenBundleFilter, which DispatchLambda 3 closes once a bundle is picked).
 */
class ViewModelAction(private val viewModel: ScheduleNewPaymentViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            9 -> viewModel.onOpenBundleFilter?.invoke(true)
        }
    }
}
