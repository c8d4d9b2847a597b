package app.debug

import android.util.Log

/** Trace lines of the request classes: the step a call has reached, written to logcat. */
object DebugText {
    fun of(vararg parts: String) {
        Log.d("DebugText", parts.joinToString(" "))
    }
}
