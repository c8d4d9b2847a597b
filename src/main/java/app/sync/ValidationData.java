/*
 * Immutable record of three form checks (name, date of birth and delivery option) with value
 * equality.
 */
package app.sync;

public final class ValidationData
{
    public final boolean hasName;
    public final boolean hasDob;
    public final boolean hasDeliveryOption;

    public ValidationData(boolean hasName, boolean hasDob, boolean hasDeliveryOption)
    {
        this.hasName = hasName;
        this.hasDob = hasDob;
        this.hasDeliveryOption = hasDeliveryOption;
    }

    /**
     * Each set mask bit keeps the source field and each clear bit takes the override; for example,
     * mask 5 (bits 1 and 4) keeps name and delivery option from data and takes dob from
     * dobOverride.
     */
    public static ValidationData copy(ValidationData data, boolean nameOverride, boolean dobOverride, boolean deliveryOptionOverride, int mask)
    {
        boolean name = (mask & 1) != 0 ? data.hasName : nameOverride;
        boolean dob = (mask & 2) != 0 ? data.hasDob : dobOverride;
        boolean deliveryOption = (mask & 4) != 0 ? data.hasDeliveryOption : deliveryOptionOverride;
        return new ValidationData(name, dob, deliveryOption);
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (!(other instanceof ValidationData))
        {
            return false;
        }
        ValidationData o = (ValidationData) other;
        return hasName == o.hasName && hasDob == o.hasDob && hasDeliveryOption == o.hasDeliveryOption;
    }

    @Override
    public int hashCode()
    {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so objects that
        // are equal under equals always hash alike.
        int result = hasName ? 1231 : 1237;
        result = result * 31 + (hasDob ? 1231 : 1237);
        return result * 31 + (hasDeliveryOption ? 1231 : 1237);
    }

    @Override
    public String toString()
    {
        return "ValidationData(name=" + hasName + ", dob=" + hasDob + ", deliveryOption=" + hasDeliveryOption + ")";
    }
}
