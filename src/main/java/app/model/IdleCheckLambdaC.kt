/*
 * Runs the same idle check: with lastStamp 1000 and nowMillis 16001, the 15001 ms gap resets count
 * and calls hideLoading.
 */
package app.model

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.util3.CoreUtils

class IdleCheckLambdaC {
    fun execute(now: Any?) {
        if (CoreUtils.nowMillis(now) - SessionClock.lastStamp > 15000L) {
            SessionClock.count = 0
            hideLoading()
        }
    }
}
