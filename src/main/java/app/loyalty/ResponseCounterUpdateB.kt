/*
 * Stamps the shared session clock, adds one to its count and shows the loading indicator.
 */
package app.loyalty

import app.analytics4.SessionClock
import app.forms.showLoading
import app.util3.CoreUtils

    fun ResponseCounterUpdateB(now: Any) {
        SessionClock.lastTimeMillis = CoreUtils.nowMillis(now)
        SessionClock.count++
        showLoading()
    }
