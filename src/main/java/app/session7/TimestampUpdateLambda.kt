/*
 * Stamps SessionClock with the current time, increments its update count, then shows the loading
 * indicator.
 */
package app.session7

import app.util3.CoreUtils
import app.analytics4.SessionClock
import ui2.showLoading

class TimestampUpdateLambda {
    fun invoke() {
        SessionClock.lastUpdate = CoreUtils.nowMillis(Unit)
        SessionClock.updateCount += 1
        showLoading()
    }
}
