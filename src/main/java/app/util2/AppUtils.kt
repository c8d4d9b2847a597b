package app.util2

import android.content.Context

/** App-wide helpers. */
object AppUtils {
    /** [dp] density-independent pixels in whole screen pixels for the context's display. */
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).toInt()
}
