/*
 * Stamps SessionClock.lastTime on every run, but increments count and calls showLoading only when
 * enabled is true.
 */
package app.home

import app.analytics4.SessionClock
import app.util3.CoreUtils
import ui2.showLoading

class ConditionalActivityPing(
    private val enabled: Boolean,
) {
    suspend fun run() {
        SessionClock.lastTime = CoreUtils.nowMillis(Unit)
        if (enabled) {
            SessionClock.count++
            showLoading()
        }
    }
}
