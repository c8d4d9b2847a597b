package menuitem

/**
 * One tile of the services menu (be/UiHelpers.kt MenuGridItem): an entry of the widget menu, as
 * DashboardRepository.buildDashboard1 lists the pinned and the other menu entries.
 */
typealias MenuEntry = data.dashboard.ChildMenuResponse
