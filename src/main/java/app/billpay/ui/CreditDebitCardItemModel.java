/*
 * Value model for a card item whose card number, holder name, expiry and number are fixed literal
 * strings, so only the icon, the gradient and the primary marker depend on constructor arguments.
 * equals compares all seven fields, and hashCode and toString cover the same fields, so two models
 * built from equal arguments are equal and hash alike.
 */
package app.billpay.ui;

import app.util3.CoreUtils;
import unnamed.RuntimeUtils;
import java.util.Objects;

public final class CreditDebitCardItemModel {
    public final String cardNumber;
    public final int icon;
    public final int gradient;
    public final String name;
    public final String expiringOn;
    public final String number;
    public final String isPrimary;

    /**
     * The 4 bit of flags picks the gradient: flags 4 gives 1 and flags 0 gives 2. The 0x40 bit
     * forces isPrimary to "1" and otherwise keeps primaryValue as passed, null included. For
     * example, flags 0x44 yields gradient 1 and isPrimary "1".
     */
    public CreditDebitCardItemModel(int icon, int flags, String primaryValue) {
        boolean hasGradientFlag = false;
        this.cardNumber = "0000000000000000";
        this.icon = icon;
        if((flags & 4) != 0) {
            hasGradientFlag = true;
        }
        this.gradient = (hasGradientFlag ? 1 : 2);
        this.name = "Jane Doe";
        this.expiringOn = "08/25";
        this.number = "00000000000";
        this.isPrimary = ((flags & 0x40) == 0 ? primaryValue : "1");
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof CreditDebitCardItemModel)) {
            return false;
        }
        if(!this.cardNumber.equals(((CreditDebitCardItemModel)other).cardNumber)) {
            return false;
        }
        if(this.icon != ((CreditDebitCardItemModel)other).icon) {
            return false;
        }
        if(this.gradient != ((CreditDebitCardItemModel)other).gradient) {
            return false;
        }
        if(!this.name.equals(((CreditDebitCardItemModel)other).name)) {
            return false;
        }
        if(!this.expiringOn.equals(((CreditDebitCardItemModel)other).expiringOn)) {
            return false;
        }
        // Only isPrimary can be null, since the other strings are always literals set in the
        // constructor, which is why only it is compared with Objects.equals.
        return this.number.equals(((CreditDebitCardItemModel)other).number) && Objects.equals(this.isPrimary, ((CreditDebitCardItemModel)other).isPrimary);
    }

    @Override
    public final int hashCode() {
        // Objects.hashCode maps a null isPrimary to 0 instead of throwing, so a model built with a
        // null primaryValue and without the 0x40 flag still hashes.
        return Objects.hashCode(this.isPrimary) + CoreUtils.INSTANCE.hashCombine(CoreUtils.INSTANCE.hashCombine(CoreUtils.INSTANCE.hashCombine(((this.cardNumber.hashCode() * 0x1F + this.icon) * 0x1F + this.gradient) * 0x1F, 0x1F, this.name), 0x1F, this.expiringOn), 0x1F, this.number);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CreditDebitCardItemModel(cardNumber=");
        builder.append(this.cardNumber);
        builder.append(", icon=");
        builder.append(this.icon);
        builder.append(", gradient=");
        builder.append(this.gradient);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", expiringOn=");
        builder.append(this.expiringOn).append(", number=").append(this.number).append(", isPrimary=");
        return RuntimeUtils.appendTwoStrings(builder, this.isPrimary, ")");
    }
}
