/*
 * Sets the AnalyticsState timestamp that CheckIdleTimeout later reads, increments the count and
 * shows loading.
 */
package app.sync

import app.analytics4.AnalyticsState
import app.util3.nowMillis
import ui2.showLoading

internal class StoreTimestampNotify {
    suspend operator fun invoke(collector: Any?): Unit {
        AnalyticsState.timestamp = nowMillis(Unit)
        AnalyticsState.count = AnalyticsState.count + 1
        showLoading()
    }
}
