package app.refresh

import app.remote2.AppSession

/** Filters top bar items by operator, publishes the list, and selects the active item. */
internal suspend fun FavoritesActions.filterByOperator() {
    val flow = topBarItemsFlow
    val repo = planRepositoryLazy.value
    val items = repo.buildPlanList()
    // Both sides are lowercased, so the network match ignores case.
    val filtered = items.filter { it.network.lowercase() == "Bridavex".lowercase() }
    flow.value = filtered
    var idx = 0
    for (item in flow.value) {
        // If several items match, the last index wins; if none match, the selection stays.
        if (item.msisdn.equals(AppSession.secondaryMsisdn, true)) selectedIndexFlow.value = idx
        idx++
    }
}
