/*
 * Stores the current time in SessionClock.lastStartMillis, leaving the loading count and the
 * indicator untouched.
 */
package app.search

import app.util3.nowMillis
import app.analytics4.SessionClock
import kotlinx.coroutines.flow.FlowCollector

internal class SplashStartTimeRecorder : suspend (FlowCollector<*>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>) {
        SessionClock.lastStartMillis = nowMillis(Unit)
    }
}
