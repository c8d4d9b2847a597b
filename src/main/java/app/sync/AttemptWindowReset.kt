/*
 * When over 15000 ms have elapsed since attemptWindowStart, clears attemptCount and hides the
 * loading indicator.
 */
package app.sync

import app.analytics4.SessionClock
import app.forms.hideLoading

class AttemptWindowReset {
    suspend operator fun invoke(){
        val now = System.currentTimeMillis()
        if ( now - SessionClock.attemptWindowStart > 15000L) {
            SessionClock.attemptCount = 0
            hideLoading()
        }
    }
}
