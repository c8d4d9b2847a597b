package app.analytics4

import app.plans.PlanRepository

/** What ConnectivityUpdater reads from its holder (UserActivity); written from that caller, no file declared it. */
interface SessionHolder {
    val planRepository: Lazy<PlanRepository>
    val cdpEventsData: Lazy<CdpEventsData>
}
