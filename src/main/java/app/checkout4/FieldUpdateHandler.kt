package app.checkout4

import app.checkout.model.DevicesCheckoutData
import app.checkout.model.ValidationFormState
import app.sync.CheckoutViewModel
import androidx.compose.ui.text.input.TextFieldValue
import app.checkout.model.copy
import oz.CityList
import shop.dto.BridavexCheckOutCityListItemResponse

// Writes one checkout field (chosen by kind) and resets that field's validation flag.
class FieldUpdateHandler(
    private val viewModel: CheckoutViewModel,
    private val checkoutState: DevicesCheckoutData,
    private val formState: ValidationFormState,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(v: Any?) {
        // Kinds 0 to 4 write name, responseDesc, email, contactNumber and city; any other kind
        // writes address. A value of the wrong type for its kind throws ClassCastException.
        when (kind) {
            0 -> {
                val newValue = v as String

                // Each copy starts from the checkoutState and formState captured at construction,
                // not from the view model's current values.
                viewModel.setCheckoutState(checkoutState.copy(name = newValue))
                viewModel.bridavexConnectDataState.value = formState.copy(isNameValid = false)
            }

            1 -> {
                val newValue = v as TextFieldValue

                viewModel.setCheckoutState(checkoutState.copy(cnic = newValue))
                viewModel.bridavexConnectDataState.value = formState.copy(isCnicValid = false)
            }

            2 -> {
                val newValue = v as String

                viewModel.setCheckoutState(checkoutState.copy(email = newValue))
                viewModel.bridavexConnectDataState.value = formState.copy(isEmailValid = false)
            }

            3 -> {
                val newValue = v as String

                viewModel.setCheckoutState(checkoutState.copy(contactNumber = newValue))
                viewModel.bridavexConnectDataState.value = formState.copy(isPhoneValid = false)
            }

            4 -> {
                // A null selection sets selectedCity to an empty string and selectedCityList to
                // null. A non-null CityList that is not a BridavexCheckOutCityListItemResponse throws
                // on the second cast.
                val newValue = v as CityList?

                viewModel.setCheckoutState(
                    checkoutState.copy(
                        selectedCity = (newValue as BridavexCheckOutCityListItemResponse?)?.city ?: "",
                        selectedCityList = newValue,
                    )
                )

                viewModel.bridavexConnectDataState.value = formState.copy(isCityValid = false)
            }

            else -> {
                val newValue = v as String

                viewModel.setCheckoutState(checkoutState.copy(deliveryAddress = newValue))
                viewModel.bridavexConnectDataState.value = formState.copy(isAddressValid = false)
            }
        }
    }
}
