package components

import java.util.regex.Pattern

/** The pattern the contact number field is given (updateContactForm), written from its call: digits only. */
object InputPatterns {
    val digits: Pattern = Pattern.compile("[0-9]*")
}
