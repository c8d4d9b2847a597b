/*
 * Resets the pending count to zero and hides the loader, but only when more than fifteen seconds
 * have passed since the last touch.
 */
package app.loyalty

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.util3.CoreUtils

class IdleTimeoutCheck2 : suspend () -> Unit {
    override suspend fun invoke() {
        val now = CoreUtils.nowMillis(Unit)
        // For example, with the last touch at 1000 and now at 16001, the gap is 15001 and the
        // reset runs; at exactly 16000 it does not.
        if (now - SessionClock.lastTouch > 15000L) {
            SessionClock.count = 0
            hideLoading()
        }
    }
}
