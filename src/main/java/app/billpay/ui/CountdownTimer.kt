/*
 * Counts the view model's timeout down once per second, keeping the balance shown and wallet
 * payment off until it reaches zero.
 */
package app.billpay.ui

import kotlinx.coroutines.delay

class CountdownTimer(
    private val viewModel: PaymentViewModel,
    private val count: Int
) {
    suspend operator fun invoke() {
        // Start countdown
        viewModel.timeoutSecondsState.value = count
        viewModel.isBalanceVisibleState.value = true
        viewModel.isWalletPaymentState.value = false
        // A zero or negative count exits at once.
        while (viewModel.timeoutSecondsState.value > 0) {
            delay(1_000L)
            viewModel.timeoutSecondsState.value -= 1
        }
        viewModel.isWalletPaymentState.value = true
        viewModel.isBalanceVisibleState.value = false
    }
}
