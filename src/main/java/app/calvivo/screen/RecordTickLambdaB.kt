/*
 * Records the current time in SessionClock, raises its count by one and shows the loader.
 */
package app.calvivo.screen

import app.forms.showLoading
import app.analytics4.SessionClock
import app.util3.CoreUtils

class RecordTickLambdaB : suspend (Any?) -> Unit {

    override suspend fun invoke(p1: Any?) {
        SessionClock.lastTimestamp = CoreUtils.nowMillis(Unit)
        SessionClock.count = SessionClock.count + 1
        showLoading()
    }
}
