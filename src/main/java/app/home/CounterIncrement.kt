/*
 * Records the current time and bumps the update count on SessionClock, then shows the loading
 * state.
 */
package app.home

import app.forms.showLoading
import app.analytics4.SessionClock
import kotlinx.coroutines.flow.FlowCollector

class CounterIncrement {
    suspend operator fun invoke(collector: FlowCollector<*>) {
        SessionClock.lastUpdateTime = System.currentTimeMillis()
        SessionClock.updateCount++
        showLoading()
    }
}
