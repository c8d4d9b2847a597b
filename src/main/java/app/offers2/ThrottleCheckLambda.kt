package app.offers2

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.util3.CoreUtils

internal suspend fun throttleCheck(now: Any?) {
    val ts = CoreUtils.nowMillis(now)
    // Reset the counter once more than 15 s have passed since the last recorded timestamp
    if (ts - SessionClock.lastTimestamp > 15000L) {
        // Exactly 15000 ms elapsed keeps the count, because the check is strictly greater.
        SessionClock.count = 0
        hideLoading()
    }
}
