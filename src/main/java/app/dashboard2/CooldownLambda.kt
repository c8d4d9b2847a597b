/*
 * Resets the shared SessionClock counter to 0 and hides the loading indicator once the current
 * time is more than 15000 past SessionClock.lastTime.
 */
package app.dashboard2

import app.util3.CoreUtils
import app.forms.hideLoading
import app.analytics4.SessionClock

class CooldownLambda {
    suspend operator fun invoke() {
        val currentTime = CoreUtils.nowMillis(Unit)

        if (currentTime - SessionClock.lastTime > 15000) {
            SessionClock.counter = 0
            hideLoading()
        }
    }
}
