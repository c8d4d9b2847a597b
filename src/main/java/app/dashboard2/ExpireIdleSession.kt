/*
 * Clears pending work and hides loading when the session clock is stale.
 */
package app.dashboard2

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.util3.CoreUtils

class ExpireIdleSession {
    /** decider on session expiry */
    suspend operator fun invoke() {
        val now = CoreUtils.nowMillis(Unit)
        // The comparison is strict, so a gap of exactly 15000 ms does not expire.
        if (now - SessionClock.lastUpdateMillis > 15_000) {
            SessionClock.pendingCount = 0
            hideLoading()
        }
    }
}
