/*
 * After more than 15,000 ms without a new SessionClock timestamp, the counter resets to zero and
 * the loading indicator is hidden.
 */
package app.sync

import app.forms.hideLoading
import app.util3.CoreUtils
import app.analytics4.SessionClock

class IdleTimeoutLambda {
    suspend operator fun invoke() {
        val now = CoreUtils.nowMillis(Unit)
        val diff = now - SessionClock.lastTimestamp

        if (diff > 15_000) {
            SessionClock.count = 0
            hideLoading()
        }
    }
}
