/*
 * Stamps the session start time, increments the shared pending count, then shows loading.
 */
package app.home

import app.analytics4.SessionClock
import app.forms.showLoading
import app.util3.CoreUtils

suspend fun counterUpdate(result: Any?) {
    SessionClock.lastStartMillis = CoreUtils.nowMillis(result)
    SessionClock.pendingCount++
    showLoading()
}
