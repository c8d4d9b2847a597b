/*
 * Marks activity by storing the current time as the last activity, incrementing the check trigger
 * count and showing loading.
 */
package app.offers2

import app.util3.CoreUtils
import app.analytics4.SessionClock
import app.forms.showLoading

internal class SessionEventRecorder {
    suspend operator fun invoke(state: Any?) {
        SessionClock.sessionLastActivityAt = CoreUtils.nowMillis(state)
        SessionClock.sessionCheckTriggers++
        showLoading()
    }
}
