/*
 * Same start mark: saves nowMillis as lastTimestamp, increments SessionClock.count, then calls
 * showLoading.
 */
package app.calvivo.screen

import app.forms.showLoading
import app.analytics4.SessionClock
import app.util3.CoreUtils

class RecordTickLambdaC : suspend (Any?) -> Unit {

    override suspend fun invoke(p1: Any?) {
        SessionClock.lastTimestamp = CoreUtils.nowMillis(Unit)
        SessionClock.count = SessionClock.count + 1
        showLoading()
    }
}
