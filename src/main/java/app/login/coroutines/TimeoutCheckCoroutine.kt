/*
 * Hides loading and resets the counter once more than 15000 ms have passed since the last
 * SessionClock stamp.
 */
package app.login.coroutines

import app.analytics4.SessionClock
import ui2.hideLoading
import app.util3.CoreUtils

class TimeoutCheckCoroutine {

    suspend operator fun invoke(args: Any?) {
        val now = CoreUtils.nowMillis(args)
        val cachedCount = SessionClock.count
        // For example, a stamp of 1000 and a now of 16001 give 15001, which hides loading. A
        // difference of exactly 15000 does not.
        if (now - SessionClock.lastTimestamp > 15000) {
            SessionClock.count = 0
            hideLoading()
        }
    }
}
