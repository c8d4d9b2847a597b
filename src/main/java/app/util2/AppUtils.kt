package app.util2

import android.content.Context

/** App-wide helpers. */
object AppUtils {
    /** [dp] density-independent pixels in whole screen pixels for the context's display. */
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).toInt()

    /** Whether [number] is a mobile number, whose length must be exactly the operator's (landlines "01", "02", "04"…"09" may be shorter). */
    fun requiresExactLength(number: String): Boolean = number.take(2) !in listOf("01", "02", "04", "05", "06", "07", "08", "09")

    /** Now as "yyyy-MM-dd HH:mm:ss", the form appstate.AppUtils.parseDateMillis reads (the last log-in time). */
    fun currentDateTime(): String = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault()).format(java.util.Date())
}
