package app.checkout.model

/**
 * Kotlin's copy form for the Java ValidationFormState: every flag not named keeps this state's value.
 */
fun ValidationFormState.copy(
    name: Boolean = this.name,
    email: Boolean = this.email,
    contactNumber: Boolean = this.contactNumber,
    address: Boolean = this.address,
    cnic: Boolean = this.cnic,
    city: Boolean = this.city,
    deliveryOption: Boolean = this.deliveryOption
): ValidationFormState = ValidationFormState(name, email, contactNumber, address, cnic, city, deliveryOption)
