/*
 * Resets SessionClock.count and hides the loading indicator once more than 15000 ms have passed
 * since SessionClock.lastTime.
 */
package app.recharge2

import app.analytics4.SessionClock
import ui2.hideLoading

internal class SessionTimeoutCheckLambda : suspend () -> Unit {
    override suspend fun invoke() {
        val currentTime = System.currentTimeMillis()

        if (currentTime - SessionClock.lastTime > 15000L) {
            SessionClock.count = 0
            hideLoading()
        }
    }
}
