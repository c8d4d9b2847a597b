package app.actions5

import androidx.compose.ui.text.input.TextFieldValue
import app.checkout.model.BridavexConnectionCheckoutData
import app.checkout.model.ValidationFormState
import app.checkout.model.copy
import app.sync.CheckoutViewModel

/**
 * The SIM checkout's field edit (NameAndPhoneFields, CnicAndAddressFields), declared nowhere and written from those calls:
 * [kind] 1 the contact number, 2 the name, 3 the CNIC (a TextFieldValue), 7 the delivery address. It keeps the value in
 * the SIM checkout's data ([data] as the item was built with it) and clears that field's error flag, as the device
 * checkout's FieldUpdateHandler does.
 */
class StateUpdateCallback(
    private val viewModel: CheckoutViewModel,
    private val data: BridavexConnectionCheckoutData,
    private val state: ValidationFormState,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> {
                viewModel.saveMobileConnectData(data.copy(contactNumber = value as String))
                viewModel.validationState.value = state.copy(isPhoneValid = false)
            }
            2 -> {
                viewModel.saveMobileConnectData(data.copy(name = value as String))
                viewModel.validationState.value = state.copy(isNameValid = false)
            }
            3 -> {
                viewModel.saveMobileConnectData(data.copy(cnic = (value as TextFieldValue).text))
                viewModel.validationState.value = state.copy(isCnicValid = false)
            }
            else -> {
                viewModel.saveMobileConnectData(data.copy(deliveryAddress = value as String))
                viewModel.validationState.value = state.copy(isAddressValid = false)
            }
        }
    }
}
