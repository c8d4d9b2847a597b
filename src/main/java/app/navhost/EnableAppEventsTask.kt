package app.navhost

import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventsLogger
import work.space.superapp.presentation.activities.UserActivity

// Activates app event logging and enables the app-events logging behavior.
class EnableAppEventsTask(private val activity: UserActivity) {
    fun run() {
        // Any exception is printed and swallowed, so callers continue even if setup fails partway.
        try {
            FacebookSdk.setAutoInitEnabled(true)
            FacebookSdk.fullyInitialize()
            val application = activity.application
            val identifier = FacebookSdk.getSdkVersion()
            AppEventsLogger.activateApp(application, null)
            val behavior = LoggingBehavior.APP_EVENTS
            // Adds it under the SDK's lock; debug info logging always brings debug warning logging along.
            FacebookSdk.addLoggingBehavior(behavior)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
