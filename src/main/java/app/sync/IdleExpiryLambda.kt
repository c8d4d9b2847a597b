/*
 * Compares now with SessionClock.lastTimestamp; past 15,000 ms it zeroes the counter and hides
 * loading, otherwise nothing changes.
 */
package app.sync

import app.forms.hideLoading
import app.util3.CoreUtils
import app.analytics4.SessionClock

class IdleExpiryLambda {

    suspend operator fun invoke() {
        val now = CoreUtils.nowMillis(Unit)
        val diff = now - SessionClock.lastTimestamp

        if (diff > 15_000) {
            SessionClock.count = 0
            hideLoading()
        }
    }

}
