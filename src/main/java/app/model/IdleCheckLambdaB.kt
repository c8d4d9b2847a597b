/*
 * Resets SessionClock.count and calls hideLoading only when strictly more than 15000 ms have
 * passed since lastStamp; at exactly 15000 nothing happens.
 */
package app.model

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.util3.CoreUtils

class IdleCheckLambdaB {
    fun execute(now: Any?) {
        if (CoreUtils.nowMillis(now) - SessionClock.lastStamp > 15000L) {
            SessionClock.count = 0
            hideLoading()
        }
    }
}
