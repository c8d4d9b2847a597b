/*
 * Describes one payment option: its name, the drawable ids shown when it is active and inactive,
 * and an identifier, all compared and printed field by field. The secondary constructor takes the
 * identifier third and the inactive icon last, then forwards them in the primary order.
 */
package app.payment4

import com.telmetec.R

/**
 * Only inActiveIcon has no default; activeIcon defaults to R.drawable.digital_wallet_active and
 * identifier to an empty string.
 */
class PaymentModel(paymentName:String, activeIcon:Int=R.drawable.digital_wallet_active,inActiveIcon:Int, identifier: String="") {
    /** The order the schedule and bill payment screens pass: name, active icon, identifier, inactive icon. */
    constructor(name: String, selectedIcon: Int, id: String, unselectedIcon: Int) :
        this(name, selectedIcon, unselectedIcon, id)

    val paymentName = paymentName
    val activeIcon = activeIcon
    val inActiveIcon = inActiveIcon
    val identifier = identifier

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentModel) return false

        if (paymentName != other.paymentName) return false
        if (activeIcon != other.activeIcon) return false
        if (inActiveIcon != other.inActiveIcon) return false
        if (identifier != other.identifier) return false

        return true
    }

    override fun hashCode(): Int {
        var result = paymentName.hashCode()
        result = 31 * result + activeIcon
        result = 31 * result + inActiveIcon
        result = 31 * result + identifier.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaymentModel(paymentName=$paymentName, activeIcon=$activeIcon, inActiveIcon=$inActiveIcon, identifier=$identifier)"
    }
}
