/*
 * Once more than 15000 ms have passed since SessionClock.lastTimestamp, zeroes
 * SessionClock.counter and calls hideLoading.
 */
package app.offers2

import app.analytics4.SessionClock
import ui2.hideLoading
import app.util3.CoreUtils

internal class SessionTimeoutCheck {
    suspend fun run(`$it`: Any) {
        val now = CoreUtils.nowMillis(`$it`)
        val expiry = SessionClock.counter
        if (now - SessionClock.lastTimestamp > 15000L) {
            SessionClock.counter = 0
            hideLoading()
        }
    }
}
