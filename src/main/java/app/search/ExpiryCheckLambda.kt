/*
 * Clears SessionClock.count and hides loading once more than 15000 ms have passed since
 * lastTimestamp; for example, with last at 1000, a now of 16001 resets it and 16000 does not.
 */
package app.search

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.util3.nowMillis

class ExpiryCheckLambda : suspend () -> Unit {
    override suspend fun invoke() {
            val now = nowMillis()
            val last = SessionClock.lastTimestamp

            if (now - last > 15000L) {
                SessionClock.count = 0
                hideLoading()
            }

    }
}
