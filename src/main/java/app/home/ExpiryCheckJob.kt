/*
 * Clears SessionClock.tickCount and hides loading once the last recorded timestamp has gone stale.
 */
package app.home

import app.analytics4.SessionClock
import app.util3.CoreUtils
import app.forms.hideLoading

suspend fun ExpiryCheckJob(value: Any?) {
    val now = CoreUtils.currentTimeMillis(value)
    val lastTimestamp = SessionClock.lastTimestamp
    val tickCount = SessionClock.tickCount
    // The test is strict: a last value of 1000 and a now of 16000 differ by exactly 15000, so
    // nothing changes.
    if (now - lastTimestamp > 15000L) {
        SessionClock.tickCount = 0
        hideLoading()
    }
}
