package app.logging

import android.util.Log

/** Severity of an analytics log entry, as a logcat priority. */
enum class LogLevel(val priority: Int) {
    INFO(Log.INFO),
    WARNING(Log.WARN),
}
