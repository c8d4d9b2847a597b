/*
 * Does the same steps as StoreTimestamp: stores the current time, adds one to the count and shows
 * the loading indicator.
 */
package app.sync

import app.analytics4.AnalyticsState
import app.util3.nowMillis
import ui2.showLoading

internal class StoreTimestampRefresh {
    suspend operator fun invoke(collector: Any?): Unit {
        AnalyticsState.timestamp = nowMillis(Unit)
        AnalyticsState.count = AnalyticsState.count + 1
        showLoading()
    }
}
