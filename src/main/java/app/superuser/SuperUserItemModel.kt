/*
 * Holds one super-user line: name, number, the locked flag and a mutable showError, plus five
 * nullable text fields. balance defaults to "Rs. 0" and the other four text fields default to
 * empty strings. The nine-argument constructor delegates to the four-argument one and then
 * overwrites all five text fields with the passed values, nulls included. equals, hashCode and
 * toString are written out over all nine fields, so two instances compare by value. Because
 * showError and the text fields can change, a changed instance no longer matches its earlier hash
 * code.
 */
package app.superuser

class SuperUserItemModel(
    val name: String,
    val number: String,
    val locked: Boolean,
    var showError: Boolean,
) {
    /**
     * SuperUserCard's kind 0 shows this value, and shows empty text only when superView is null or
     * this field is null.
     */
    var balance: String? = "Rs. 0"
    var validDate: String? = ""
    var validDateLabel: String? = ""
    var errorMessage: String? = ""
    var paidBillLabel: String? = ""

    /** All nine fields in their equality order, as the W tree's profile tiles build their bill footer. */
    constructor(
        name: String,
        number: String,
        balance: String?,
        validDate: String?,
        validDateLabel: String?,
        errorMessage: String?,
        locked: Boolean,
        showError: Boolean,
        paidBillLabel: String?,
    ) : this(name, number, locked, showError) {
        // These assignments run after delegation, so they replace the defaults even when the
        // passed values are null.
        this.balance = balance
        this.validDate = validDate
        this.validDateLabel = validDateLabel
        this.errorMessage = errorMessage
        this.paidBillLabel = paidBillLabel
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuperUserItemModel) return false

        if (name != other.name) return false
        if (number != other.number) return false
        // String? fields compare with ==, which Kotlin maps to a null-aware equals, so two nulls
        // are equal and null differs from "".
        if (balance != other.balance) return false
        if (validDate != other.validDate) return false
        if (validDateLabel != other.validDateLabel) return false
        if (errorMessage != other.errorMessage) return false
        if (locked != other.locked) return false
        if (showError != other.showError) return false
        if (paidBillLabel != other.paidBillLabel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + number.hashCode()
        // Calling hashCode on a null String? uses Kotlin's nullable extension and yields 0, so
        // null fields hash without throwing.
        result = 31 * result + balance.hashCode()
        result = 31 * result + validDate.hashCode()
        result = 31 * result + validDateLabel.hashCode()
        result = 31 * result + errorMessage.hashCode()
        result = 31 * result + locked.hashCode()
        result = 31 * result + showError.hashCode()
        result = 31 * result + paidBillLabel.hashCode()
        return result
    }

    /**
     * The output labels locked as isLocked, unlike its property name.
     */
    override fun toString(): String {
        return "SuperUserItemModel(" +
                "name=$name, " +
                "number=$number, " +
                "balance=$balance, " +
                "validDate=$validDate, " +
                "validDateLabel=$validDateLabel, " +
                "errorMessage=$errorMessage, " +
                "isLocked=$locked, " +
                "showError=$showError, " +
                "paidBillLabel=$paidBillLabel" +
                ")"
    }
}
