/*
 * Immutable pair of selection flags with value equality; the no-argument constructor starts with
 * savePaymentSelected on and termsConditionSelected off.
 */
package app.recharge2;

public final class WalletSelectionStatus {
    public final boolean savePaymentSelected;
    public final boolean termsConditionSelected;

    public WalletSelectionStatus() {
        this(true, false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WalletSelectionStatus)) {
            return false;
        }
        WalletSelectionStatus walletSelectionStatus = (WalletSelectionStatus) obj;
        if (this.savePaymentSelected != walletSelectionStatus.savePaymentSelected) {
            return false;
        }
        return this.termsConditionSelected == walletSelectionStatus.termsConditionSelected;
    }

    @Override
    public final int hashCode() {
        // Uses Boolean's hash values 1231 and 1237; for (true, false) this gives 1231 * 31 + 1237
        // = 39398, and each of the four flag pairs hashes to a different number.
        return ((this.savePaymentSelected ? 1231 : 1237) * 31) + (this.termsConditionSelected ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // The text is labelled DigitalWalletsSelectionStatus with a capitalised second key rather
        // than the class name, and anything matching this text depends on that exact form.
        return "DigitalWalletsSelectionStatus(savePaymentSelected=" + this.savePaymentSelected + ", TermsConditionSelected=" + this.termsConditionSelected + ")";
    }

    public WalletSelectionStatus(boolean savePaymentSelected, boolean termsConditionSelected) {
        this.savePaymentSelected = savePaymentSelected;
        this.termsConditionSelected = termsConditionSelected;
    }
}
