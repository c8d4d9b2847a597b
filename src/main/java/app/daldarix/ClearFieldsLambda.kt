/*
 * Resets the add-number state on the view model by hiding the card and the error and clearing the
 * entered number.
 */
package app.daldarix

import app.refresh.ContactViewModel
import kotlinx.coroutines.CoroutineScope

class ClearFieldsLambda(
    private val viewModel: ContactViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.addCardVisible.value = false
        viewModel.errorVisible.value = false
        viewModel.enteredNumber = ""
    }
}
