/*
 * Marks the start of a load by stamping the time and showing the loader.
 */
package app.sync

import app.util3.CoreUtils
import app.analytics4.SessionClock
import ui2.showLoading

class RecordTimestampAction(val state:Int) {
    suspend operator fun invoke(p1:Any?){
        SessionClock.lastTime = CoreUtils.nowMillis(0)
        // ResultHandler decrements this count and hides the loader at zero.
        SessionClock.count=SessionClock.count + 1
        showLoading()

    }
}
