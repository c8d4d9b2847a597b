/*
 * Reports visibility as false to the view model, skipping the call when no listener is set.
 */
package app.schedulepayment

import app.payment3.ScheduleNewPaymentViewModel

internal class NotifyCallbackSuspend(
    private val viewModel: ScheduleNewPaymentViewModel
) {
    suspend fun invoke() {
        viewModel.onVisibilityChanged?.invoke(false)
    }
}
