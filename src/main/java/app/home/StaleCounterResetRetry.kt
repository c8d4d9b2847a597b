/*
 * Hides the loader and zeroes the counter only if the last tick is over 15000 ms old; exactly
 * 15000 ms changes nothing.
 */
package app.home

import ui2.hideLoading
import app.time.nowMillis
import app.analytics4.SessionClock

class StaleCounterResetRetry {

    suspend operator fun invoke() {
        val timestamp = nowMillis(Unit)
        val elapsedTime = timestamp - SessionClock.lastTick
        val maxDelay = 15000

        if (elapsedTime > maxDelay) {
            SessionClock.counter = 0
            hideLoading()
        }
    }
}
