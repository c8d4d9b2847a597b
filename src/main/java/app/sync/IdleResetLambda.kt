/*
 * When over 15 seconds separate now from the last recorded timestamp, SessionClock.count returns
 * to zero and loading is hidden.
 */
package app.sync

import app.forms.hideLoading
import app.util3.CoreUtils
import app.analytics4.SessionClock

class IdleResetLambda {
    suspend operator fun invoke() {
        val now = CoreUtils.nowMillis(Unit)
        val diff = now - SessionClock.lastTimestamp

        if (diff > 15_000) {
            SessionClock.count = 0
            hideLoading()
        }
    }
}
