package app.checkout.model

/**
 * The copy the checkout form's field handlers (app/checkout4/FieldUpdateHandler.kt) make of the form's error flags, under
 * another version's flag names: each is this version's flag of the same field (true marks a field that failed validation;
 * an edit clears its field's flag). The delivery option's flag is kept.
 */
fun ValidationFormState.copy(
    isNameValid: Boolean = name, isEmailValid: Boolean = email, isPhoneValid: Boolean = contactNumber,
    isAddressValid: Boolean = address, isCnicValid: Boolean = cnic, isCityValid: Boolean = city,
) = ValidationFormState(isNameValid, isEmailValid, isPhoneValid, isAddressValid, isCnicValid, isCityValid, deliveryOption)
