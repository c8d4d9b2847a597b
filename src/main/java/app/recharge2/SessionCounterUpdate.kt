/*
 * Stamps SessionClock with the time taken from param, increments its counter, then shows loading.
 */
package app.recharge2

import app.util3.CoreUtils
import app.analytics4.SessionClock
import ui2.showLoading

class SessionCounterUpdate {

    suspend fun invoke(param: Any?) {
        SessionClock.lastTimestamp = CoreUtils.nowMillis(param)
        app.analytics4.SessionClock.counter++
        showLoading()
    }
}
