/*
 * Runs as a flow's start action: stamps the session clock's last time, raises its counter and
 * shows the loader.
 */
package app.offers4

import app.analytics4.SessionClock
import app.forms.showLoading
import app.util3.nowMillis

internal class CounterIncrement : suspend (Any?) -> Unit {
    override suspend fun invoke(it: Any?) {
        SessionClock.lastTimestamp = nowMillis()
        SessionClock.counter++
        showLoading()
    }
}
