/*
 * Stamps SessionClock's last activity time, increments its trigger counter, then shows loading, as
 * a session event does.
 */
package app.offers2

import app.util3.CoreUtils
import app.analytics4.SessionClock
import app.forms.showLoading

internal class SessionStartRecorder {
    suspend fun invoke(s: Any?) {
        SessionClock.sessionLastActivityAt = CoreUtils.nowMillis(s)
        SessionClock.sessionCheckTriggers++
        showLoading()
    }
}
