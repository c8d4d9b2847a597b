/*
 * Identical to SplashStartTimeRecorder: it only writes the current time into
 * SessionClock.lastStartMillis when invoked.
 */
package app.search

import app.util3.nowMillis
import app.analytics4.SessionClock
import kotlinx.coroutines.flow.FlowCollector

internal class SplashStartTimeRecorderB : suspend (FlowCollector<*>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>) {
        SessionClock.lastStartMillis = nowMillis(Unit)
    }
}
