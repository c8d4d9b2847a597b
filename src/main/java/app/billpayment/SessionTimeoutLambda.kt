/*
 * Hides loading and zeroes SessionClock.counter when more than 15 seconds separate now from the
 * last recorded timestamp.
 */
package app.billpayment

import app.util3.CoreUtils
import app.analytics4.SessionClock
import ui2.hideLoading

internal class SessionTimeoutLambda {
    suspend fun invoke(param: Any?) {
        val now = CoreUtils.nowMillis(param)
        if (now - SessionClock.lastTimestamp > 15000L) {
            val resetCount = 0
            SessionClock.counter = resetCount
            hideLoading()
        }
    }
}
