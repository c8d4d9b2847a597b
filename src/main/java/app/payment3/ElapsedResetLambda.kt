/*
 * Hides the loading indicator and zeroes SessionClock's counter once more than 15 seconds have
 * passed since the last recorded timestamp.
 */
package app.payment3

import app.util3.CoreUtils
import app.analytics4.SessionClock
import ui2.hideLoading

class ElapsedResetLambda {
    suspend operator fun invoke(): Any? {
        val now = CoreUtils.nowMillis(Unit)
        val c = SessionClock.resetCount
        val last = SessionClock.lastTimestamp
        // Strictly greater: last at 100000 and now at 115000 differ by exactly 15000, so nothing
        // resets.
        if (now - last > 15_000L) {
            SessionClock.resetCount = 0
            hideLoading()
        }
        return Unit
    }
}
