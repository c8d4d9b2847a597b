/*
 * Performs the same check as IdleTimeoutCheck: it zeroes the shared count and hides loading once
 * the last stamp is more than 15 seconds old.
 */
package app.loyalty

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.util3.CoreUtils

fun IdleTimeoutCheckB(now: Any) {
    val currentTimeMillis = CoreUtils.nowMillis(now)
    val timeDiff = currentTimeMillis - SessionClock.lastTimeMillis
    val requiredDuration = 15_000L // 15 seconds

    // The comparison is strict, so a gap of exactly 15,000 ms leaves the count and the loading
    // state as they are.
    if (timeDiff > requiredDuration) {
        SessionClock.count = 0 // Reset
        hideLoading()
    }
}
