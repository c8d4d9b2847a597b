/*
 * If more than 15 seconds have passed since SessionClock.lastTimestamp, zeroes the session counter
 * and hides loading; otherwise nothing happens.
 */
package app.billpayment

import app.util3.CoreUtils
import app.analytics4.SessionClock
import ui2.hideLoading

internal class SessionTimeoutCheckLambda {
    suspend fun invoke(param: Any?) {
        val now = CoreUtils.nowMillis(param)
        if (now - SessionClock.lastTimestamp > 15000L) {
            val resetCount = 0
            SessionClock.counter = resetCount
            hideLoading()
        }
    }
}
