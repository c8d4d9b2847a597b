package app.actions5

import androidx.compose.ui.text.input.TextFieldValue
import app.checkout.model.BridavexConnectionCheckoutData
import app.checkout.model.ValidationFormState
import app.checkout.model.copy
import app.sync.CheckoutViewModel

/**
 * The SIM checkout's field edit (NameAndPhoneFields, CnicAndAddressFields), declared nowhere and written from those calls:
 * [kind] 1 the contact number, 2 the name, 3 the CNIC (a TextFieldValue), 7 the delivery address. It keeps the value in
 * the SIM checkout's data and clears that field's error flag, as the device checkout's FieldUpdateHandler does. The data
 * and flags written over are the view model's at the edit, not [built] and [builtState] (the item's when it was built:
 * they lack what was typed since in the other fields).
 */
class StateUpdateCallback(
    private val viewModel: CheckoutViewModel,
    built: BridavexConnectionCheckoutData,
    builtState: ValidationFormState,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val data = viewModel.mobileConnectDataState.value
        val state = viewModel.validationState.value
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
