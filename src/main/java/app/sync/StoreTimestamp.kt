/*
 * Stamps the shared analytics state with the current time, increments its count, then shows the
 * loading indicator.
 */
package app.sync

import app.analytics4.AnalyticsState
import app.util3.nowMillis
import ui2.showLoading

internal class StoreTimestamp {
    suspend operator fun invoke(collector: Any?): Unit {
        AnalyticsState.timestamp = nowMillis(Unit)
        AnalyticsState.count = AnalyticsState.count + 1
        showLoading()
    }
}
