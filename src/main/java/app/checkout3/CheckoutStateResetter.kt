/*
 * Publishes a copy of the form state given at construction with buyForOthers false, so any
 * validationState changes made since then revert to that snapshot.
 */
package app.checkout3

import app.checkout.model.ValidationFormState
import app.sync.CheckoutViewModel

class CheckoutStateResetter(
    private val viewModel: CheckoutViewModel,
    private val uiState: ValidationFormState
) {
    suspend operator fun invoke() {
        val resetState = uiState.copy(
            buyForOthers = false
        )
        viewModel.validationState.value = resetState
    }
}
