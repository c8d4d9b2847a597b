package common

/** Phone number forms the help screen's chat links carry. */
object PhoneUtils {
    /** A local number with the country code in place of its leading 0 ("03001234567" → "923001234567"). */
    fun withCountryCode(msisdn: String): String = if (msisdn.startsWith("0")) "92" + msisdn.substring(1) else msisdn
}
