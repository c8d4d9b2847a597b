/*
 * Marks a flow start: records the current time in SessionClock.lastTime, counts one more pending
 * request and shows the loader.
 */
package app.complaints3

import app.analytics4.SessionClock
import app.forms.showLoading
import kotlinx.coroutines.flow.FlowCollector

class CounterIncrementCollectorAlt : suspend (FlowCollector<*>) -> Unit { override suspend operator fun invoke(collector: FlowCollector<*>) { SessionClock.lastTime = System.currentTimeMillis()
SessionClock.counter++; showLoading() } }
