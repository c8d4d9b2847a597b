/*
 * Reports one screen view named "Duplicate SIM Franchise Screen" to AnalyticsTracker.instance.
 */
package app.ixvivan

import app.analytics4.AnalyticsTracker

suspend fun LogIxviVanFranchiseScreen() {
    AnalyticsTracker.instance.trackScreenView("Duplicate SIM Franchise Screen")
}
