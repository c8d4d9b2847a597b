/*
 * Runs when a flow starts: it stamps SessionClock.lastTime, increments count and shows loading.
 * PageResultHandler later decrements that count, and ElapsedCheckLambda resets it.
 */
package app.sync

import app.analytics4.SessionClock
import kotlinx.coroutines.flow.FlowCollector
import ui2.showLoading

class RecordTimeCountLambda : suspend (FlowCollector<*>) -> Unit { override suspend fun invoke(collector: FlowCollector<*>) {
      SessionClock.lastTime = System.currentTimeMillis();
      SessionClock.count++;
      showLoading();
   }
}
