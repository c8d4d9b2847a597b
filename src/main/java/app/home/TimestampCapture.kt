/*
 * Sets the last tick to now, restarting the 15000 ms stale-loader window.
 */
package app.home

import app.time.nowMillis
import app.analytics4.SessionClock

class TimestampCapture {

    suspend operator fun invoke() {
        SessionClock.lastTick = nowMillis(Unit)
    }
}
