/*
 * After more than 15000 ms since attemptWindowStart, the attempt count goes back to zero and the
 * loader hides.
 */
package app.sync

import app.analytics4.SessionClock
import app.forms.hideLoading

class AttemptWindowCheckC {
    suspend operator fun invoke(){
        val now = System.currentTimeMillis()
        if ( now - SessionClock.attemptWindowStart > 15000L) {
            SessionClock.attemptCount = 0
            hideLoading()
        }
    }
}
