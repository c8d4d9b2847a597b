package app.contactinfo

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.util3.CoreUtils

/** Resets the activity count and hides loading once 15 seconds passed without activity. */
class InactivityCheck {
    fun check(value: Any?) {
        val now = CoreUtils.nowMillis(Unit)
        val activityCount = SessionClock.activityCount
        if (now - SessionClock.lastActivityAt > 15_000L) {
            SessionClock.activityCount = 0
            hideLoading()
        }
    }
}
