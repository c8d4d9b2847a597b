/*
 * Runs when a flow starts: it stamps SessionClock.pollStartTime, increments pendingRequestCount
 * and shows loading. ElapsedPollLambda and its matching checks set that count back to zero after
 * 15 seconds.
 */
package app.sync

import app.analytics4.SessionClock
import kotlinx.coroutines.flow.FlowCollector
import ui2.showLoading

class RecordTimeLambda : suspend (FlowCollector<*>) -> Unit { override suspend fun invoke(collector: FlowCollector<*>) {
      SessionClock.pollStartTime = System.currentTimeMillis();
      SessionClock.pendingRequestCount++;
      showLoading();
   }
}
