/*
 * When more than 15000 ms have passed since the last tick, it zeroes the shared counter and hides
 * the loader.
 */
package app.home

import ui2.hideLoading
import app.time.nowMillis
import app.analytics4.SessionClock

class StaleCounterReset2 {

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
