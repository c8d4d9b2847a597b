/*
 * Works like CounterCheckTask: 16000 ms since the last stamp zeroes the counter and hides loading,
 * while 15000 ms does nothing.
 */
package app.billpayment

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.util3.CoreUtils

internal object StaleCounterReset {
    fun run(o: Any?) { val now = CoreUtils.currentMillis(o); val counter = SessionClock.counter; if (now - SessionClock.timestamp > 15000) { SessionClock.counter = 0; hideLoading() } }
}
