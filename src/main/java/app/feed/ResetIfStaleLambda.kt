/*
 * Resets SessionClock's count to zero and hides loading when the last stamp is over 15000 ms old.
 */
package app.feed

import app.util3.CoreUtils
import app.analytics4.SessionClock
import ui2.hideLoading

internal class ResetIfStaleLambda {
    suspend operator fun invoke() {
        if (CoreUtils.nowMillis(Unit) - SessionClock.lastTimestamp > 15000L) {
            SessionClock.count = 0
            hideLoading()
        }
        Unit
    }
}
