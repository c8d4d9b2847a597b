package utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Date text as PaymentsScreen writes its default range with it (pattern, epoch millis). */
object DateFormats {
    fun format(pattern: String, millis: Long): String = SimpleDateFormat(pattern, Locale.US).format(Date(millis))
}
