/*
 * Zeroes SessionClock.attemptCount and hides the loader once over 15000 ms have passed since
 * attemptWindowStart.
 */
package app.sync

import app.analytics4.SessionClock
import app.forms.hideLoading

class AttemptWindowCheckB {
    suspend operator fun invoke()
    {
        val now = System.currentTimeMillis()
        if ( now - SessionClock.attemptWindowStart > 15000L) {
            SessionClock.attemptCount = 0
            hideLoading()
        }
    }
}
