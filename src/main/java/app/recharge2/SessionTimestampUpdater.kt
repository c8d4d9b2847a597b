/*
 * Records the timestamp, increments the shared session counter and shows loading.
 */
package app.recharge2

import app.analytics4.SessionClock
import app.forms.showLoading

internal fun SessionTimestampUpdater(timestamp: Long) {
    SessionClock.lastTimestamp = timestamp
    SessionClock.sessionCounter++
    showLoading()
}
