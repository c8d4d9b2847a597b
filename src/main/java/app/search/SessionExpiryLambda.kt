/*
 * Applies the same expiry rule: when now minus SessionClock.lastTimestamp exceeds 15000 ms, the
 * count drops to zero and loading is hidden; otherwise nothing changes.
 */
package app.search

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.util3.nowMillis

class SessionExpiryLambda() : suspend () -> Unit {
    override suspend fun invoke() {
        val now = nowMillis()
        val last = SessionClock.lastTimestamp

        if (now - last > 15000L) {
            SessionClock.count = 0
            hideLoading()
        }
    }
}
