package app.engagement

import android.util.Log

/** Declared in no file; written from its caller (ComposeHelpers.logIfEnabled): a warning line with the network it was seen on. */
object AppLogger {
    fun log(message: String, info: String) {
        Log.w("AppLogger", "$message [$info]")
    }
}
