/*
 * Runs with a flow collector: it stamps the current time as the last activity, raises the activity
 * count and shows the loader.
 */
package app.contactinfo

import app.analytics4.SessionClock
import kotlinx.coroutines.flow.FlowCollector
import ui2.showLoading

class SessionTimestampLambda : suspend (FlowCollector<*>) -> Unit {

  override suspend fun invoke(collector: FlowCollector<*>) {
    SessionClock.lastActivity = System.currentTimeMillis()
    SessionClock.activityCount++
    showLoading()
  }
}
