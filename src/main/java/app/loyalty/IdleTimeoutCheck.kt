/*
 * Resets the shared count and hides loading once SessionClock.lastTimeMillis is more than 15
 * seconds old.
 */
package app.loyalty

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.util3.CoreUtils

fun IdleTimeoutCheck(now: Any) {
    val currentTimeMillis = CoreUtils.nowMillis(now)
    val timeDiff = currentTimeMillis - SessionClock.lastTimeMillis
    val requiredDuration = 15_000L // 15 seconds

    // The comparison is strict, so a last stamp of 1,000 and a now of 16,000 give exactly 15,000
    // and nothing happens.
    if (timeDiff > requiredDuration) {
        SessionClock.count = 0 // Reset
        hideLoading()
    }
}
