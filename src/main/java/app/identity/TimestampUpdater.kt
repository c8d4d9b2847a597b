/*
 * Marks a start: stores the current time in SessionClock, increments its count and shows the
 * loader.
 */
package app.identity

import app.analytics4.SessionClock
import app.forms.showLoading
import app.util3.CoreUtils

class TimestampUpdater() {
    operator fun invoke(o: Any?) {
        SessionClock.lastTimestamp = CoreUtils.nowMillis(o)
        SessionClock.count++
        showLoading()
    }
}
