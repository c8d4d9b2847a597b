package app

import data.dashboard.MenuItemResponse

/**
 * The dashboard's shortcut and quick-link menus as DashboardUseCase.buildMenuItems lays them out:
 * the number of fixed (SELF_CARE) shortcuts, the shortcut limit, the shortcuts and the other links.
 */
data class MenuItems(
    val totalDataCount: Int,
    val maxPinnedCount: Int,
    val shortcutItems: List<MenuItemResponse>,
    val quickLinkItems: List<MenuItemResponse>
)
