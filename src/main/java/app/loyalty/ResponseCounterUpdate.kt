/*
 * Works like RequestCounterUpdate: it stamps SessionClock, increments its count and shows loading.
 */
package app.loyalty

import app.analytics4.SessionClock
import app.forms.showLoading
import app.util3.CoreUtils

    fun ResponseCounterUpdate(now: Any) {
        SessionClock.lastTimeMillis = CoreUtils.nowMillis(now)
        SessionClock.count++
        showLoading()
    }
