/*
 * If SessionClock.lastTime is over 15000 ms old, it zeroes SessionClock.count and hides loading;
 * otherwise it does nothing.
 */
package app.recharge2

import app.analytics4.SessionClock
import ui2.hideLoading

internal class SessionTimeoutLambda : suspend () -> Unit {
    override suspend fun invoke() {
        val currentTime = System.currentTimeMillis()

        if (currentTime - SessionClock.lastTime > 15000L) {
            SessionClock.count = 0
            hideLoading()
        }
    }
}
