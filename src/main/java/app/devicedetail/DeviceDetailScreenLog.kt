/*
 * Reports the Device Detail Screen view to the shared analytics tracker.
 */
package app.devicedetail

import app.analytics4.AnalyticsTracker

object DeviceDetailScreenLog {
    suspend operator fun invoke() {
        AnalyticsTracker.instance.trackScreen("Device Detail Screen")
    }

}
