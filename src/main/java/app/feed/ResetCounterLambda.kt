/*
 * Once more than 15000 ms have passed since SessionClock's last stamp, zeroes its count and hides
 * loading.
 */
package app.feed

import app.util3.CoreUtils
import app.analytics4.SessionClock
import ui2.hideLoading

internal class ResetCounterLambda {
    suspend operator fun invoke() {
        // Strictly greater: a stamp at 1000 ms resets at 16001 ms, but not at 16000 ms.
        if (CoreUtils.nowMillis(Unit) - SessionClock.lastTimestamp > 15000L) {
            SessionClock.count = 0
            hideLoading()
        }
        Unit
    }

}
