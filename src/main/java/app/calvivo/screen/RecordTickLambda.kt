/*
 * Marks a request start: stores the current time, adds one to SessionClock.count and shows the
 * loader.
 */
package app.calvivo.screen

import app.forms.showLoading
import app.analytics4.SessionClock
import app.util3.CoreUtils

class RecordTickLambda : suspend (Any?) -> Unit {

    override suspend fun invoke(p1: Any?) {
        SessionClock.lastTimestamp = CoreUtils.nowMillis(Unit)
        SessionClock.count = SessionClock.count + 1
        showLoading()
    }
}
