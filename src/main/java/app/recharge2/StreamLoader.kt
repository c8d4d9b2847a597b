/*
 * Marks a request start: it stamps the time and raises the loading counter that results lower.
 */
package app.recharge2

import app.analytics4.SessionClock
import app.forms.showLoading
import app.util3.CoreUtils

class StreamLoader {
    operator fun invoke(tm: Any?) {
        SessionClock.lastMillis = CoreUtils.nowMillis(tm)
        SessionClock.count++
        showLoading()
    }
}
