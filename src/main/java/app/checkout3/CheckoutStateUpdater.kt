/*
 * Replaces the view model's validation state with the constructor's form state, keeping every
 * field except buyForOthers, which it sets to false.
 */
package app.checkout3

import app.checkout.model.ValidationFormState
import app.sync.CheckoutViewModel

class CheckoutStateUpdater(
    private val viewModel: CheckoutViewModel,
    private val uiState: ValidationFormState,
) {
    suspend operator fun invoke() {
        val resetState = uiState.copy(
            buyForOthers = false
        )
        viewModel.validationState.value = resetState
    }
}
