/*
 * Stamps SessionClock.lastTimestamp with the current time, bumps its counter and shows loading;
 * the timeout lambdas measure from this stamp.
 */
package app.billpayment

import app.util3.CoreUtils
import app.analytics4.SessionClock
import ui2.showLoading

internal class TimerUpdateLambda {
    suspend fun invoke(param: Any?) {
        SessionClock.lastTimestamp = CoreUtils.nowMillis(param)
        SessionClock.counter = SessionClock.counter + 1
        showLoading()
    }
}
