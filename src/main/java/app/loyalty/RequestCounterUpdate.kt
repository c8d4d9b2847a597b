/*
 * Marks the start of a request: it stamps the shared clock, increments the count and shows
 * loading.
 */
package app.loyalty

import app.analytics4.SessionClock
import app.forms.showLoading
import app.util3.CoreUtils

    fun RequestCounterUpdate(now: Any) {
        SessionClock.lastTimeMillis = CoreUtils.nowMillis(now)
        SessionClock.count++
        showLoading()
    }
