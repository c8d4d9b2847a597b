/*
 * Once more than 15 s have passed since SessionClock.lastTimestamp, zeroes SessionClock.counter
 * and calls hideLoading; otherwise does nothing.
 */
package app.offers2

import app.analytics4.SessionClock
import ui2.hideLoading
import app.util3.CoreUtils

internal class IdleTimeoutCheck {
    suspend fun run(`$it`: Any) {
        if (CoreUtils.nowMillis(`$it`) - SessionClock.lastTimestamp > 15000L) {
            SessionClock.counter = 0
            hideLoading()
        }
    }
}
