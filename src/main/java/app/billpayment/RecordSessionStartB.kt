/*
 * Records a new start stamp in SessionClock, increments the active call counter and shows the
 * loader, which the timeout checks later compare against.
 */
package app.billpayment

import app.util3.CoreUtils
import app.analytics4.SessionClock
import ui2.showLoading

class RecordSessionStartB {
    operator fun invoke(it: Any?) {
        SessionClock.sessionCallsStart = CoreUtils.nowMillis(it)
        SessionClock.activeSessionCalls++
        showLoading()
    }
}
