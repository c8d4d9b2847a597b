/*
 * Records the current time in SessionClock, bumps its counter and shows loading, which opens the
 * 15-second window the stale checks test.
 */
package app.billpayment

import app.analytics4.SessionClock
import app.forms.showLoading
import app.util3.CoreUtils

internal object CounterIncrementTask {
    fun run(o: Any?) { SessionClock.timestamp = CoreUtils.currentMillis(o); SessionClock.counter += 1; showLoading() }
}
