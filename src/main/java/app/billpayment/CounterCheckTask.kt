/*
 * Resets SessionClock's counter to zero and hides loading when its last timestamp is more than
 * 15000 ms old.
 */
package app.billpayment

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.util3.CoreUtils

internal object CounterCheckTask {
    fun run(o: Any?) { val now = CoreUtils.currentMillis(o); val counter = SessionClock.counter; if (now - SessionClock.timestamp > 15000) { SessionClock.counter = 0; hideLoading() } }
}
