package app.home

import androidx.navigation.NavHostController
import app.bottomnav.NavBottomMenuItemModel
import app.bottomnav.NavigateOptionsLambda

/**
 * Handles a tap on a bottom-menu item: the item becomes the active one and the dashboard's
 * navigation host opens its route, unless that route is the one shown (a tab's bar built anew in
 * its own destination selects and taps its item).
 */
class MenuClickHandler(private val viewModel: HomeViewModel) {

    fun onMenuItemClicked(item: NavBottomMenuItemModel, index: Int, navController: NavHostController) {
        viewModel.activeMenuIndex = index
        if (navController.currentDestination?.route == item.navigationRouteLink) return
        // Tabs pop back to the graph's start destination, saving and restoring their state, so
        // switching tabs does not stack copies.
        navController.navigate(item.navigationRouteLink, NavigateOptionsLambda(navController, 1))
    }
}
