/*
 * Records activity by setting the session clock's last tick to now, adding one to its count and
 * showing the loader.
 */
package app.billpay.ui

import app.analytics4.SessionClock
import app.util3.nowMillis
import ui2.showLoading

private class TimestampIncrementLambda {
    suspend operator fun invoke(ignored: Any?) {
        SessionClock.lastTickMillis = nowMillis()
        SessionClock.count = SessionClock.count + 1
        showLoading()
    }
}
