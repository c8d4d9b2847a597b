package app.refresh

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.util3.nowMillis

/** Checks timeout and hides loading if expired. */
internal fun expiryResetCheck() {
    val now = nowMillis(Unit)
    val last = SessionClock.timestamp
    val count = SessionClock.counter
    // The test is strictly greater, so a gap of exactly 15000 ms keeps the counter.
    if (now - last > 15_000L) { SessionClock.counter = 0; hideLoading() }
}
