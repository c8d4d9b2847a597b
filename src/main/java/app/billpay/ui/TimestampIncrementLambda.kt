package app.billpay.ui

import app.analytics4.SessionClock
import ui2.showLoading

private class TimestampIncrementLambda {
    /**
     * The argument is ignored; each call records the time and counts one tick.
     */
    suspend operator fun invoke(__: Any?) {
        SessionClock.lastTickMillis = nowMillis()
        SessionClock.count = SessionClock.count + 1
        showLoading()
    }
}
