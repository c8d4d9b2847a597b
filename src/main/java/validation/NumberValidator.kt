package validation

import appstate.AppUtils

/** Checks on a mobile number typed for payment. */
object NumberValidator {
    /** A local mobile number is this long, e.g. 03001234567. */
    const val MSISDN_LENGTH = 11

    fun hasValidPrefix(number: String): Boolean = number.startsWith("03")

    /** A number the app accepts as one of its own network's (a valid local mobile number while on that network). */
    fun isBridavexNumber(number: String): Boolean = AppUtils.isValidNumber(number) && AppUtils.isBridavexNetwork()
}
