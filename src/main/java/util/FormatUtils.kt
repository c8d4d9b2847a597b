package util

import java.util.Locale

/** Number formatting for the rewards cards. */
object FormatUtils {
    /** Groups the digits of a whole number's text in thousands ("12345" -> "12,345"); other text is returned unchanged. */
    @JvmStatic
    fun formatWithCommas(value: String): String = value.toLongOrNull()?.let { String.format(Locale.US, "%,d", it) } ?: value
}
