/*
 * Sets the session clock's last time from CoreUtils.nowMillis, increments its count, then shows
 * loading.
 */
package app.billpay.ui

import app.analytics4.SessionClock
import app.forms.showLoading
import app.util3.CoreUtils

class SessionUpdater{
    suspend operator fun invoke(coroutineScope: Any) {

        SessionClock.lastTime = CoreUtils.nowMillis(Unit)
        SessionClock.count++
            showLoading()
    }
}
