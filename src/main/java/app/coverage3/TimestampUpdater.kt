/*
 * Used as an onStart action: it records the start time in SessionClock.startedAt, increments
 * SessionClock.count and shows the loading indicator, all of which CacheExpiryCheck later reads or
 * resets.
 */
package app.coverage3

import app.analytics4.SessionClock
import app.forms.showLoading
import app.util3.CoreUtils
import kotlinx.coroutines.flow.FlowCollector

internal class TimestampUpdater : suspend (FlowCollector<*>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>) {
        SessionClock.startedAt = CoreUtils.nowMillis(Unit)
        SessionClock.count += 1
        showLoading()
    }
}
