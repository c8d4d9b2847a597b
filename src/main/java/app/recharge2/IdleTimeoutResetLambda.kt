/*
 * Once now minus SessionClock.lastActiveMillis exceeds 15,000 ms, such as 15,001, it sets
 * SessionClock.active to 0 and hides loading; exactly 15,000 does nothing.
 */
package app.recharge2

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.util3.CoreUtils

class IdleTimeoutResetLambda {
    suspend operator fun invoke() {
        val now = CoreUtils.nowMillis(Unit)
        val active = SessionClock.active
        if (now - SessionClock.lastActiveMillis > 15_000L) {
            SessionClock.active = 0
            hideLoading()
        }
    }
}
