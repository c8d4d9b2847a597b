package app.sync

import app.util3.CoreUtils
import app.analytics4.SessionClock
import ui2.hideLoading

// Hides the loader once more than 15 seconds have passed since the last request started.
class CheckSyncTimeoutLambda : suspend () -> Unit {
    override suspend operator fun invoke() {
        val now = CoreUtils.nowMillis(Unit)
        @Suppress("UNUSED_VARIABLE")
        val count = SessionClock.count
        val elapsed = now - SessionClock.lastMillis
        // Exactly 15000 ms does not qualify. For example, a start at 1000 and now at 16001 gives
        // 15001, so the loader hides.
        if (elapsed > 15000L) {
            SessionClock.count = 0
            hideLoading()
        }
    }
}
