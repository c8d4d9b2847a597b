/*
 * Stamps the last-activity time, increments the shared request counter, then shows loading.
 */
package app.home

import app.analytics4.SessionClock
import app.forms.showLoading
import app.util3.CoreUtils

class CounterUpdateLambda2 {
    suspend operator fun invoke(value: Any?) {
        val nowTime = CoreUtils.nowMillis(value)
        SessionClock.lastActive = nowTime
        SessionClock.count++
        showLoading()
    }
}
