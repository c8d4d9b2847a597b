package app.session7

import app.util3.CoreUtils
import app.analytics4.SessionClock
import ui2.hideLoading

class ExpiryCheckLambda2 {
    fun invoke() {
        val now = CoreUtils.nowMillis(Unit)
        SessionClock.updateCount
        // Hide the loader once more than 15 seconds have passed since the last update
        if (now - SessionClock.lastUpdate > 15000L) {
            // With lastUpdate 1000, now 16001 hides the loader; 16000 does not, since the test is
            // strict.
            SessionClock.updateCount = 0
            hideLoading()
        }
    }
}
