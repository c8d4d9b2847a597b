package dateutils

import java.text.SimpleDateFormat
import java.util.Locale

object DateUtils {
    /** An offer timer's date ("yyyy-MM-dd HH:mm:ss") in epoch milliseconds; 0 when it cannot be read. */
    fun parseToMillis(date: String): Long =
        runCatching { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date)?.time }.getOrNull() ?: 0L
}
