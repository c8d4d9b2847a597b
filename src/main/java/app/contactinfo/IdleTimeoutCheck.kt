/*
 * Resets the shared loading counter and hides the loader once more than 15 seconds have passed
 * since SessionClock.lastTime.
 */
package app.contactinfo

import app.util3.CoreUtils
import app.analytics4.SessionClock
import ui2.hideLoading

class IdleTimeoutCheck(val state:Int) {
    suspend operator fun invoke(p1:Any?) {
        val timeMillis=CoreUtils.nowMillis(state)
        val currentCount: Int = SessionClock.count
        if(timeMillis-SessionClock.lastTime > 15000L) {
            SessionClock.count = 0
            hideLoading()
        }

    }
}
