package dates

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** This time in milliseconds as text in [pattern], for example "dd/MM/yyyy hh:mm:ss". */
fun Long.formatMillis(pattern: String): String = SimpleDateFormat(pattern, Locale.ENGLISH).format(Date(this))
