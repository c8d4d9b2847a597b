/*
 * Serves both as a composable body that calls dashboardBottomBar and as the bottom menu click
 * listener, picked by variant. Variants 1 and 2 forward a clicked item and its index to the view
 * model's menuClickHandler, and they log any exception under tags that differ only by the Ur
 * suffix.
 */
package app.dashboard3

import app.analytics4.AnalyticsTracker
import app.bottomnav.NavBottomMenuItemModel
import app.home.HomeViewModel
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import c1.*

class MenuItemClickHandler(
    val viewModel: HomeViewModel,
    val navController: NavHostController,
    val variant: Int
) : Function2<Any?, Any?, Unit> {

    // Gives variant 3, the branch that checks changed before calling dashboardBottomBar; the flags
    // overload below gives variant 0.
    constructor(navController: NavHostController, viewModel: HomeViewModel) : this(viewModel, navController, 3)

    constructor(navController: NavHostController, viewModel: HomeViewModel, flags: Int) : this(viewModel, navController, 0)

    override fun invoke(p1: Any?, p2: Any?) {
        when (variant) {
            0 -> {
                val composer = p1 as Composer
                dashboardBottomBar(navController, viewModel, composer, c1.c_2.u(1))
            }
            1 -> {
                // p1 must be a NavBottomMenuItemModel and p2 an Int, because these casts sit
                // outside the try and throw before it.
                val menuItem = p1 as NavBottomMenuItemModel
                val index = p2 as Int
                try {
                    viewModel.menuClickHandler.onMenuItemClicked(menuItem, index, navController)
                } catch (e: Exception) {
                    AnalyticsTracker.instance.trackError(e.toString(), "bottomMenuItemClicked")
                }
            }
            2 -> {
                val menuItem = p1 as NavBottomMenuItemModel
                val index = p2 as Int
                try {
                    viewModel.menuClickHandler.onMenuItemClicked(menuItem, index, navController)
                } catch (e: Exception) {
                    AnalyticsTracker.instance.trackError(e.toString(), "bottomMenuItemClickedUr")
                }
            }
            else -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Only recompose when the changed flags require it
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    // Passes 0 here, where variant 0 passes c1.c_2.u(1).
                    dashboardBottomBar(navController, viewModel, composer, 0)
                } else {
                    composer.T()
                }
            }
        }
    }
}
