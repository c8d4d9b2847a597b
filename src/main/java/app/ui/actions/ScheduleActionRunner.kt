package app.ui.actions

import app.payment3.ScheduleNewPaymentViewModel

/**
 * The schedule screens' clicks on ScheduleNewPaymentViewModel: the first commit's LazyActionRunner kinds 4 and 16 (back)
 * and 15 (the list's add-new-payment), moved here whole as that file's other kinds stay out of the build
 * (LazyActionRunner forwards these here).
 */
class ScheduleActionRunner(private val lazy: Lazy<*>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            16 -> (lazy.value as ScheduleNewPaymentViewModel).navigator.popBackStackTo(null, 3)
            15 -> (lazy.value as ScheduleNewPaymentViewModel).submitOrShowEmpty()
            4 -> (lazy.value as ScheduleNewPaymentViewModel).navigator.popBackStackTo(null, 3)
            else -> Unit
        }
    }
}
