/*
 * When more than 15000 ms have passed since SessionClock.sessionLastActivityAt, measured with
 * CoreUtils.nowMillis(state), resets the trigger count to zero and hides loading.
 */
package app.offers2

import app.util3.CoreUtils
import app.analytics4.SessionClock
import app.forms.hideLoading

internal class IdleTimeoutCheckTask {
    suspend operator fun invoke(state: Any?) {
        if (CoreUtils.nowMillis(state) - SessionClock.sessionLastActivityAt > 15000L) {
            SessionClock.sessionCheckTriggers = 0
            hideLoading()
        }
    }
}
