package app.auth2

import android.content.Context
import app.engagement.AppLogger
import app.network.NetworkInfoHolder
import app.network.networkInfo
import app.remote2.AppSession

/** ComposeHelpers' companion member logIfEnabled (app/auth2/ComposeHelpers.kt, not built) moved here whole; SecurityCheckTask's checks call it. */
object DevBuildLog {
        @JvmStatic
        fun logIfEnabled(c: Context, tag: String, message: String, isDevBuild: Boolean) {
            // Nothing is logged outside dev builds. In dev builds the shared NetworkInfoHolder
            // value is refreshed before every log line.
            if (isDevBuild) {
                NetworkInfoHolder.info = AppSession.networkInfo(c)
                AppLogger.log("$tag $message", NetworkInfoHolder.info)
            }
        }
}
