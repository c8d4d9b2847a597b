/*
 * Turns on auto-init and fully initializes the Facebook SDK, activates app-event logging for the
 * activity's application, then turns off debug mode and adds app-event logging; any exception is
 * printed rather than rethrown.
 */
package work.space.superapp.presentation.base

import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventsLogger

/*
 Facebook analytics and SDK initialization helper.
 */
internal suspend fun initFacebook(activity: BaseActivity) {
    try {
        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.fullyInitialize()

        AppEventsLogger.activateApp(activity.application)

        FacebookSdk.setIsDebugEnabled(false)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
