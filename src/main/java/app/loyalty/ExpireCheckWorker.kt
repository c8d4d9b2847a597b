/*
 * Resets SessionClock.count and calls hideLoading once lastSeen is over 15 seconds old.
 */
package app.loyalty

import app.util3.CoreUtils
import app.analytics4.SessionClock
import ui2.hideLoading

internal class ExpireCheckWorker {
    suspend operator fun invoke(args: Any?): Any? {
        val now = CoreUtils.nowMillis(args)
        // Strict comparison: a gap of exactly 15000 resets nothing.
        if (now - SessionClock.lastSeen > 15000L) {
            SessionClock.count = 0
            hideLoading()
        }
        return Unit
    }
}
