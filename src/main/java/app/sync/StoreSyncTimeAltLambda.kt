/*
 * As a flow start action, it stamps the current time and increments the request count in
 * SessionClock, then shows the loading indicator.
 */
package app.sync

import app.util3.CoreUtils
import app.analytics4.SessionClock
import kotlinx.coroutines.flow.FlowCollector
import ui2.showLoading

class StoreSyncTimeAltLambda : suspend (FlowCollector<*>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<*>) {
        SessionClock.lastMillis = CoreUtils.nowMillis(Unit)
        SessionClock.count += 1
        showLoading()
    }
}
