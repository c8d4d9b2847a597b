package app.recharge2

import app.util3.CoreUtils
import app.analytics4.SessionClock
import ui2.hideLoading

internal class SessionTimeoutLambda2 {
    operator fun invoke(obj: Any?) {
        // count is read but does not affect the reset below.
        val nowMillis: Long = CoreUtils.nowMillis(obj)
        val count: Int = SessionClock.count
        // Clears the loading counter once more than 15 seconds have passed since the last recorded activity
        if (nowMillis - SessionClock.lastActiveMillis > 15000L) {
            // The counter is reset to 0 however many requests it still holds, then the spinner is
            // hidden.
            SessionClock.count = 0
            hideLoading()
        }
    }
}
