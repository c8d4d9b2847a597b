/*
 * Runs when flow collection starts and stores the current wall-clock time in
 * SessionClock.lastTime.
 */
package app.contactinfo

import app.analytics4.SessionClock
import kotlinx.coroutines.flow.FlowCollector

class TimestampLambda : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        // Track activity for session timeout
        SessionClock.lastTime = System.currentTimeMillis()
    }
}
