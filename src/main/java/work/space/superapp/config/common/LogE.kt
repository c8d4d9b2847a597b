package work.space.superapp.config.common

import android.util.Log

/** Error log line [message] under [tag]; the top-level form beside the String.logE extensions of Logger.kt. */
fun logE(message: String, tag: String) {
    Log.e(tag, message)
}
