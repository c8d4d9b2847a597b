/*
 * Resets SessionClock.active to 0 and hides loading once more than 15,000 ms have elapsed since
 * SessionClock.lastActiveMillis; otherwise changes nothing.
 */
package app.recharge2

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.util3.CoreUtils

class IdleTimeoutCheckLambda {
    suspend operator fun invoke() {
        val now = CoreUtils.nowMillis(Unit)
        val active = SessionClock.active
        if (now - SessionClock.lastActiveMillis > 15_000L) {
            SessionClock.active = 0
            hideLoading()
        }
    }
}
