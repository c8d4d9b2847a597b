package app.offers2

import app.analytics4.SessionClock
import app.forms.showLoading
import app.util3.CoreUtils

/** Updates the session clock, then shows loading. */
class StateRecorder {
    fun record() {
        // The clock is stamped and counted before loading appears.
        SessionClock.lastTick = CoreUtils.nowMillis(Unit)
        SessionClock.tickCount++
        showLoading()
    }
}
