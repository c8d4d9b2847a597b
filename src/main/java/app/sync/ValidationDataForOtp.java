/*
 * Immutable pair of OTP form checks, city and address, with value equality and a copy helper
 * driven by a bit mask.
 */
package app.sync;

public final class ValidationDataForOtp {
    public final boolean city;

    public final boolean hasAddress;

    public ValidationDataForOtp(final boolean city, final boolean hasAddress) {
        this.city = city;
        this.hasAddress = hasAddress;
    }

    // Bit 2 of the mask belonged to the always-false "area" value and is not read.
    public static ValidationDataForOtp copy$default(final ValidationDataForOtp validationDataForOtp, boolean city, boolean hasAddress, final int mask) {
        // Bit 1 keeps the source city; for example, mask 5 keeps both fields, while mask 4 keeps
        // only hasAddress and takes city from the argument.
        if ((mask & 0x1) != 0x0) {
            city = validationDataForOtp.city;
        }
        if ((mask & 0x4) != 0x0) {
            hasAddress = validationDataForOtp.hasAddress;
        }
        return new ValidationDataForOtp(city, hasAddress);
    }

    @Override
    public boolean equals(final Object o) {
        return this == o || (o instanceof ValidationDataForOtp && this.city == ((ValidationDataForOtp)o).city && this.hasAddress == ((ValidationDataForOtp)o).hasAddress);
    }

    @Override
    public int hashCode() {
        // The constant 1237 in the middle is the Boolean hash of false, matching the area=false
        // that toString prints.
        return ((this.city ? 1231 : 1237) * 31 + 1237) * 31 + (this.hasAddress ? 1231 : 1237);
    }

    @Override
    public String toString() {
        return "ValidationDataForOTP(city=" + this.city + ", area=false, address=" + this.hasAddress + ")";
    }
}
