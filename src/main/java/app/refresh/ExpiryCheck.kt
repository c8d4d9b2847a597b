package app.refresh

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.util3.nowMillis

/** Hides loading and resets counter if timeout expired. */
internal fun expiryCheck() {
    val now = nowMillis(Unit)
    val last = SessionClock.timestamp
    val count = SessionClock.counter
    // A stamp of 1000 and now 16001 give 15001, which expires; a gap of exactly 15000 does not.
    if (now - last > 15_000L) { SessionClock.counter = 0; hideLoading() }
}
