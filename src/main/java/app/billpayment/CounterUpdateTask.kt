/*
 * Does the same as CounterIncrementTask: stamps the time, increments the counter and shows
 * loading.
 */
package app.billpayment

import app.analytics4.SessionClock
import app.forms.showLoading
import app.util3.CoreUtils

internal object CounterUpdateTask {
    fun run(o: Any?) { SessionClock.timestamp = CoreUtils.currentMillis(o); SessionClock.counter += 1; showLoading() }
}
