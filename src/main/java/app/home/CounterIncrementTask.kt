/*
 * Stamps the session clock, increments its loader counter, then shows the loading indicator.
 */
package app.home

import ui2.showLoading
import app.time.nowMillis
import app.analytics4.SessionClock

class CounterIncrementTask {

    suspend operator fun invoke() {
        SessionClock.lastTick = nowMillis(Unit)
        SessionClock.counter++
        showLoading()
    }
}
