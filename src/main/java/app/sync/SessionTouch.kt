/*
 * Writes the current time to SessionClock.lastTime, increments SessionClock.count, then calls
 * showLoading.
 */
package app.sync

import app.util3.CoreUtils
import app.analytics4.SessionClock
import kotlinx.coroutines.flow.FlowCollector
import ui2.showLoading

internal suspend fun sessionTouch(collector: FlowCollector<Any?>) {
    SessionClock.lastTime = CoreUtils.nowMillis(Unit)
    SessionClock.count += 1
    showLoading()
}
