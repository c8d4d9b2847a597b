/*
 * Stores the current time and bumps the counter that throttleCheck resets after 15 s.
 */
package app.offers2

import app.analytics4.SessionClock
import app.forms.showLoading
import app.util3.CoreUtils

internal suspend fun recordTimestamp(now: Any?) {
    SessionClock.lastTimestamp = CoreUtils.nowMillis(now)
    SessionClock.count++
    showLoading()
}
