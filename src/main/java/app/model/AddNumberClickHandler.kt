/*
 * Once over 15000 ms have passed since SessionClock.lastStamp, resets the request count and calls
 * hideLoading.
 */
package app.model

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.util3.CoreUtils

class AddNumberClickHandler {
    fun execute(now: Any?) {
        if (CoreUtils.nowMillis(now) - SessionClock.lastStamp > 15000L) {
            SessionClock.count = 0
            hideLoading()
        }
    }
}
