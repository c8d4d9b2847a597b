/*
 * Applies one edited input to the checkout form. The action code picks which property of the held
 * form data takes the new value, and the copy is passed to saveConnectData. The matching
 * validation flag is then set to false. Each copy starts from the form data captured at
 * construction, not from later edits.
 */
package app.checkout.ui2

import app.checkout.model.PtclConnectionCheckOutData
import app.checkout.model.ValidationFormState
import app.checkout.model.copy
import app.sync.CheckoutViewModel
import androidx.compose.ui.text.input.TextFieldValue

class FieldChangeHandler(
    private val viewModel: CheckoutViewModel,
    private val formState: PtclConnectionCheckOutData,
    private val uiState: ValidationFormState,
    private val action: Int
) : (Any) -> Unit
{
    override operator fun invoke(result: Any)
    {
        when (action) {
            0 -> {
                // Action 0 expects a TextFieldValue, which the CNIC OutlinedTextField supplies;
                // any other payload type throws ClassCastException.
                val text = (result as TextFieldValue).text
                val cnic = formState.copy(cnic = text)
                viewModel.saveConnectData(cnic)
                viewModel.validationState.value = uiState.copy(cnic = false)
            }

            1 -> {
                val text = (result as String)
                val name = formState.copy(name = text)
                viewModel.saveConnectData(name)
                viewModel.validationState.value = uiState.copy(name = false)
            }

            2 -> {
                val contact = (result as String)
                val contactNumber = formState.copy(contactNumber = contact)
                viewModel.saveConnectData(contactNumber)
                viewModel.validationState.value = uiState.copy(contactNumber = false)
            }

            else -> {
                // Every code outside 0–2 reads result as a String and stores it as selectedCity.
                viewModel.saveConnectData(data = formState.copy(selectedCity =
                    result as String))
                viewModel.validationState.value = uiState.copy(email = false)
            }
        }
    }

}
