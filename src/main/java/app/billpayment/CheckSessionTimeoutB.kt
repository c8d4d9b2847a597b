/*
 * Compares CoreUtils.nowMillis with the stored sessionCallsStart; above 15000 it resets
 * activeSessionCalls to 0 and hides the loader, while 15000 or less leaves everything as is.
 */
package app.billpayment

import app.util3.CoreUtils
import app.analytics4.SessionClock
import ui2.hideLoading

class CheckSessionTimeoutB {
    operator fun invoke(timeOutPeriod: Any?) {
        val requestTimeout = CoreUtils.nowMillis(timeOutPeriod) - SessionClock.sessionCallsStart
        if (requestTimeout > 15000L) {
            SessionClock.activeSessionCalls = 0
            hideLoading()
        }
    }
}
