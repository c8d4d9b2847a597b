/*
 * onStart action that records the start time in SessionClock, increments its count and shows
 * loading before any emission; TimeoutCheckLambda compares against that time.
 */
package app.feed

import app.analytics4.SessionClock
import kotlinx.coroutines.flow.FlowCollector
import app.forms.showLoading

class TimestampLambda<T> : suspend (FlowCollector<T>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<T>) {
        SessionClock.lastTimestamp = System.currentTimeMillis()
        SessionClock.count++
        showLoading()
    }
}
