/*
 * Immutable set of seven boolean flags, one per checkout form field, with value-style equality,
 * hashing and text output. The no-argument constructor sets every flag to false, and copy$default
 * builds a changed copy by taking the masked fields from an existing state. equals compares all
 * seven flags, while hashCode and toString also include two fixed false entries, date and time,
 * which have no backing field.
 */
package app.checkout.model;

public final class ValidationFormState {
    public final boolean name;
    public final boolean email;
    public final boolean contactNumber;
    public final boolean address;
    public final boolean cnic;
    public final boolean city;
    public final boolean deliveryOption;

    public ValidationFormState() {
        this(false, false, false, false, false, false, false);
    }

    public ValidationFormState(boolean name, boolean email, boolean contactNumber, boolean address, boolean cnic, boolean city, boolean deliveryOption) {
        this.name = name;
        this.email = email;
        this.contactNumber = contactNumber;
        this.address = address;
        this.cnic = cnic;
        this.city = city;
        this.deliveryOption = deliveryOption;
    }

    // Each bit set in mask takes that field from the given state instead of the argument.
    public static ValidationFormState copy$default(ValidationFormState validationFormState, boolean name, boolean email, boolean contactNumber, boolean address, boolean cnic, boolean city, boolean deliveryOption, int mask) {
        // Bit layout: 1 name, 2 email, 4 contactNumber, 8 address, 16 cnic, 128 city, 256
        // deliveryOption; bits 32 and 64 are not read. For example, mask 3 keeps name and email
        // from the source state and takes the other five flags from the arguments.
        if ((mask & 1) != 0) {
            name = validationFormState.name;
        }
        if ((mask & 2) != 0) {
            email = validationFormState.email;
        }
        if ((mask & 4) != 0) {
            contactNumber = validationFormState.contactNumber;
        }
        if ((mask & 8) != 0) {
            address = validationFormState.address;
        }
        if ((mask & 16) != 0) {
            cnic = validationFormState.cnic;
        }
        if ((mask & 128) != 0) {
            city = validationFormState.city;
        }
        if ((mask & 256) != 0) {
            deliveryOption = validationFormState.deliveryOption;
        }
        return new ValidationFormState(name, email, contactNumber, address, cnic, city, deliveryOption);
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once; otherwise null or any other type gives false,
        // and the fields are compared in declaration order, stopping at the first mismatch.
        if (this != obj) {
            if (obj instanceof ValidationFormState) {
                ValidationFormState validationFormState = (ValidationFormState) obj;
                if (this.name == validationFormState.name) {
                    if (this.email == validationFormState.email) {
                        if (this.contactNumber == validationFormState.contactNumber) {
                            if (this.address == validationFormState.address) {
                                if (this.cnic == validationFormState.cnic) {
                                    if (this.city == validationFormState.city) {
                                        return this.deliveryOption == validationFormState.deliveryOption;
                                    }
                                    return false;
                                }
                                return false;
                            }
                            return false;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, combined with
        // the usual multiply-by-31 scheme; for example, name true and then email false gives 1231
        // * 31 + 1237 = 39398.
        int result = this.name ? 1231 : 1237;
        result = result * 31 + (this.email ? 1231 : 1237);
        result = result * 31 + (this.contactNumber ? 1231 : 1237);
        result = result * 31 + (this.address ? 1231 : 1237);
        result = result * 31 + (this.cnic ? 1231 : 1237);
        // date and time are always false
        result = result * 31 + 1237;
        result = result * 31 + 1237;
        result = result * 31 + (this.city ? 1231 : 1237);
        return result * 31 + (this.deliveryOption ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // The output lists date=false and time=false between cnic and city, matching the constant
        // terms in hashCode, and names the class ValiDatonForForm.
        return "ValiDatonForForm(name=" + this.name + ", email=" + this.email + ", contactNumber=" + this.contactNumber + ", address=" + this.address + ", cnic=" + this.cnic + ", date=" + false + ", time=" + false + ", city=" + this.city + ", deliveryOption=" + this.deliveryOption + ')';
    }
}
