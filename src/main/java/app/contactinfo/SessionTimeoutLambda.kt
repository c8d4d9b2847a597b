/*
 * Drops all pending requests and hides loading once more than 15 seconds have passed since
 * lastActiveMillis; 16000 ms elapsed resets the count, exactly 15000 does not.
 */
package app.contactinfo

import app.util3.CoreUtils
import app.analytics4.SessionClock
import ui2.hideLoading

class SessionTimeoutLambda : suspend () -> Unit {
    override suspend fun invoke() {
        // Check timeout: 15 seconds without activity
        val nowMs = CoreUtils.nowMillis(Unit)
        val sessionTimeout = 15 * 1000L
        if (nowMs - SessionClock.lastActiveMillis > sessionTimeout) {
            SessionClock.count = 0
            hideLoading()
        }
    }
}
