package helpers

/** The phone number field's check and its clear action. */
object InputValidator {
    /** Clears the text of the phone number field composed last; that field sets it on each composition. */
    var onClearText: () -> Unit = {}

    /** A mobile number is 11 characters starting with "03", e.g. "03001234567". */
    fun isValidMobileNumber(number: String): Boolean = number.length == 11 && number.startsWith("03")
}
