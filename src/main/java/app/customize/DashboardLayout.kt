package app.customize

import data.dashboard.ChildMenuResponse

/**
 * The dashboard's quick links as DashboardRepository.buildDashboard1 lays them out: how many balance
 * entries there are, how many links are pinned, the pinned links, and the other menu links.
 */
data class DashboardLayout(
    val balanceCount: Int,
    val pinnedCount: Int,
    val pinnedItems: List<ChildMenuResponse>,
    val recentItems: List<ChildMenuResponse>,
)
