package dates

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A "dd-MM-yyyy" day as "dd MMM yyyy" in [language] (Urdu for the second language); null when it is no such day. */
fun formatDate(date: String, language: app.language.Language): String? = runCatching {
    val locale = if (language == app.language.LanguageManager.SECOND_LANGUAGE) Locale("ur") else Locale.ENGLISH
    SimpleDateFormat("dd MMM yyyy", locale).format(SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(date)!!)
}.getOrNull()

/** This time in milliseconds as text in [pattern], for example "dd/MM/yyyy hh:mm:ss". */
fun Long.formatMillis(pattern: String): String = SimpleDateFormat(pattern, Locale.ENGLISH).format(Date(this))
