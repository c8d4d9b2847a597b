package formatting

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// The date and validity texts of the loyalty screens, written from their calls.

/** "Day" for a validity of one day, "Days" otherwise. */
fun dayLabel(validity: String): String = if (validity.trim() == "1") "Day" else "Days"

/** [millis] as text in [pattern]. */
fun formatDate(pattern: String, millis: Long): String = SimpleDateFormat(pattern, Locale.ENGLISH).format(Date(millis))

/** [millis] as a day, dd/MM/yyyy. */
fun formatMillisDate(millis: Long): String = formatDate("dd/MM/yyyy", millis)

/** A voucher's end date (yyyy-MM-dd) as dd MMM yyyy; text in another form is shown as it is. */
fun formatEndDate(date: String): String = try {
    SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date)!!)
} catch (e: Exception) {
    date
}

/** [this] (millis) as a day, dd/MM/yyyy (the points history's range). */
fun Long.toDisplayDate(): String = formatMillisDate(this)
