/*
 * Stamps the session clock with the current time, increments its count and shows the loader; the
 * argument is ignored.
 */
package app.billpay.ui

import app.analytics4.SessionClock
import app.util3.nowMillis
import ui2.showLoading

private class TimestampIncrementAltLambda {
    suspend operator fun invoke(ignored: Any?) {
        SessionClock.lastTickMillis = nowMillis()
        SessionClock.count = SessionClock.count + 1
        showLoading()
    }
}
