/*
 * Waits one second, then clears the view model's processing flag; if the coroutine is cancelled
 * during the wait, the flag is not reset.
 */
package app.billpayment

import kotlinx.coroutines.delay

class HideLoaderAfterDelay(
    val viewModel: BillPaymentViewModel
) {

    suspend operator fun invoke() {
        delay(1000L)
        viewModel.setProcessing(false)
    }
}
