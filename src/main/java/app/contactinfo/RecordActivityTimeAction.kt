package app.contactinfo

import app.analytics4.SessionClock
import app.forms.showLoading
import app.util3.CoreUtils

/** Stores the current time as the latest activity, counts it and shows loading. */
class RecordActivityTimeAction {
    suspend fun record(value: Any?) {
        SessionClock.lastActivityAt = CoreUtils.nowMillis(Unit)
        SessionClock.activityCount++
        showLoading()
    }
}
