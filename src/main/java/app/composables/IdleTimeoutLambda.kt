/*
 * Sets SessionClock.count to zero and calls hideLoading once more than 15000 ms have passed since
 * lastInteractionMillis.
 */
package app.composables

import app.util3.nowMillis
import app.analytics4.SessionClock
import ui2.hideLoading

internal fun IdleTimeoutLambda(value: Any?) {
    val now = nowMillis(value)
    if (now - SessionClock.lastInteractionMillis > 15000L) {
        SessionClock.count = 0
        hideLoading()
    }
}
