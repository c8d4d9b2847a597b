/*
 * Records the current time in SessionClock.lastTime, bumps SessionClock.count, then calls
 * showLoading.
 */
package app.sync

import app.util3.CoreUtils
import app.analytics4.SessionClock
import kotlinx.coroutines.flow.FlowCollector
import ui2.showLoading

internal suspend fun sessionRefresh(collector: FlowCollector<Any?>) {
    SessionClock.lastTime = CoreUtils.nowMillis(Unit)
    SessionClock.count += 1
    showLoading()
}
