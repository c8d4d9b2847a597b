/*
 * Stamps SessionClock.lastTimestamp, increments its counter and shows loading;
 * TimeoutCheckCoroutine resets the counter once that stamp is 15 seconds old.
 */
package app.subscription

import app.analytics4.SessionClock
import app.forms.showLoading
import kotlinx.coroutines.flow.FlowCollector

class TimestampCoroutine : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        SessionClock.lastTimestamp = System.currentTimeMillis()
        SessionClock.counter += 1
        showLoading()
    }
}
