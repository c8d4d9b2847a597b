/*
 * SendEventFlow passes this to OnStartFlow; it stamps SessionClock's time, bumps count, then shows
 * loading.
 */
package app.dashboard

import app.util3.CoreUtils
import app.analytics4.SessionClock
import kotlinx.coroutines.flow.FlowCollector
import ui2.showLoading

internal object RecordTimestampB {
    suspend operator fun invoke(
        source: FlowCollector<Any?>
    ) {
        // CheckIdleTimeout zeroes count once this stamp is over 15000 ms old.
        SessionClock.timestamp = CoreUtils.nowMillis(Unit)
        SessionClock.count++
        showLoading()
    }
}
