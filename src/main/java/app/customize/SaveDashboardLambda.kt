/*
 * Sorts the cards by index in place, then stores their order in preferences under a key built from
 * both session MSISDNs.
 */
package app.customize

import app.logger.TypedBaseLog as TypedBase
import app.remote2.AppSession

suspend fun DashboardMenuState.saveDashboard() {
    dashboardList.sortBy { it.index }
    // Stored as "index%key," for every card
    val builder = StringBuilder()
    for (item in dashboardList) {
        TypedBase.logDebug("listData_ " + item.data.widgetTitle)
        // Example: cards 0 "News" and 1 "Weather" give "0%News,1%Weather," with a trailing comma.
        builder.append("${item.index}%${item.data.widgetTitle},")
    }
    repository.store.prefs.putString(
        "saveDashboard-${AppSession.primaryMsisdn}-${AppSession.secondaryMsisdn}",
        builder.toString()
    )
}
