/*
 * Stamps SessionClock.lastTimestamp from value, increments SessionClock.counter, then calls
 * showLoading.
 */
package app.home

import app.analytics4.SessionClock
import app.forms.showLoading
import app.util3.CoreUtils

class SessionCounterLambda {
    suspend operator fun invoke(value: Any?) {
        SessionClock.lastTimestamp = CoreUtils.nowMillis(value)
        SessionClock.counter += 1
        showLoading()
    }
}
