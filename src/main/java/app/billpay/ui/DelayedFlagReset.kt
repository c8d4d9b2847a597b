/*
 * Waits two and a half seconds, then clears the view model's PIN-required flag.
 */
package app.billpay.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class DelayedFlagReset(private val viewModel: PaymentViewModel) {
    suspend operator fun invoke() {
        delay(2_500L)
        viewModel.isPinRequiredState.update { false }
    }
}
