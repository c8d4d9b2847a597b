package app.home

import kotlin.jvm.internal.Ref
import payment.response.PaymentCardResponse

/**
 * Updates the bundle saved-card flag and reloads data.
 *
 * @param mode Action mode indicator ("0" sets the flag to "1", any other value sets it to "0").
 * @param ready Guard flag; nothing happens while it is false.
 * @param viewModel Provides bundle data for toggling and reloading.
 */
internal class ModeToggleAction(
    private val mode: String?,
    private val ready: Ref.BooleanRef,
    private val viewModel: WalletAccountViewModel
) {
    suspend operator fun invoke() {
        if (ready.element) {
            // A null mode takes the else branch and sets the flag to "0".
            if (mode == "0") {
                viewModel.selectedBundle.value =
                    (viewModel.selectedBundle.value as PaymentCardResponse?)?.copy(savedCardId = "1")
            } else {
                viewModel.selectedBundle.value =
                    (viewModel.selectedBundle.value as PaymentCardResponse?)?.copy(savedCardId = "0")
            }
            // Reload runs even when selectedBundle is null, because copy is skipped and null is
            // stored back.
            viewModel.loadData()

        }
    }
}
