package app.identity

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.util3.CoreUtils

class IdleTimeoutCheck() {
    operator fun invoke(o: Any?) {
        // Exactly 15000 ms does not reset: start 1000, now 16000 keeps the count.
        val t = CoreUtils.nowMillis(o)
        val c = SessionClock.count
        // More than 15 s since the last recorded start: reset the counter and hide the loader
        if (t - SessionClock.lastTimestamp > 15000) {
            SessionClock.count = 0
            hideLoading()
        }
    }
}
