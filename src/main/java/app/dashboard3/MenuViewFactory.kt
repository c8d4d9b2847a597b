/*
 * Builds the CurvedBottomNavigation that MenuContent embeds and wires it to the view model, the
 * navigation controller and the PaymentController. invoke sets the fab colour and loads
 * deduplicated items at the view model's active index. It then installs a MenuDataListener as
 * viewModel.onMenuLoaded for later item lists, attaches navController, sets a MenuItemClickHandler
 * as the click listener and stores a MoveToIndexHandler in listener.callback. Variant 0 pairs with
 * the Ur-tagged helpers and the true flag, while any other variant adds the gn.f_2.t0 step and the
 * false flag.
 */
package app.dashboard3

import android.content.Context
import androidx.compose.ui.graphics.toArgb
import app.analytics4.AnalyticsTracker
import app.bottomnav.CurvedBottomNavigation
import app.bottomnav.MoveToIndexHandler
import app.bottomnav.NavBottomMenuItemModel
import app.home.HomeViewModel
import app.screens3.PaymentController
import app.theme.ColorTokens
import androidx.navigation.NavHostController

internal class MenuViewFactory(
    val items: List<NavBottomMenuItemModel>,
    val viewModel: HomeViewModel,
    val navController: NavHostController,
    val listener: PaymentController,
    val variant: Int
) : Function1<Context, CurvedBottomNavigation> {

    override fun invoke(context: Context): CurvedBottomNavigation {
        when (variant) {
            0 -> {
                val view = CurvedBottomNavigation(context)
                view.fabBackgroundColor = ColorTokens.fabBackground.toArgb()

                // Item loading and the navController setup each have their own try, so a failure
                // while loading items is only logged and the listeners below are still attached to
                // the returned view.
                try {
                    val menuItems = ArrayList<NavBottomMenuItemModel>()
                    for (item in items) {
                        menuItems.add(item)
                    }
                    // unique menu items
                    val seen = HashSet<Any?>()
                    val uniqueBottomMenuItems = ArrayList<NavBottomMenuItemModel>()
                    for (item in menuItems) {
                        // This keeps the first item for each navigationRouteLink. For example,
                        // routes [a, b, a] give [a, b]. Because seen takes Any?, at most one item
                        // with a null route is kept.
                        if (seen.add(item.navigationRouteLink)) {
                            uniqueBottomMenuItems.add(item)
                        }
                    }

                    // set menu items
                    view.setMenuItems(viewModel.activeMenuIndex, uniqueBottomMenuItems, true)
                } catch (e: Exception) {
                    AnalyticsTracker.instance.trackError(e.toString(), "setMenuItemsUr")
                }

                // remember listener as viewModel property
                viewModel.onMenuLoaded = MenuDataListener(view, viewModel)

                try {
                    view.setupWithNavController(navController)
                } catch (e: Exception) {
                    AnalyticsTracker.instance.trackError(e.toString(), "dashboardNavHostControllerUr")
                }

                // Click handler variant 2 logs under bottomMenuItemClickedUr, which matches the
                // other tags in this branch.
                view.setOnMenuItemClickListener(MenuItemClickHandler(viewModel, navController, 2))
                listener.callback = MoveToIndexHandler(view, 2)

                return view
            }
            else -> {
                val view = CurvedBottomNavigation(context)
                view.fabBackgroundColor = ColorTokens.fabBackground.toArgb()

                try {
                    val menuItems = ArrayList<NavBottomMenuItemModel>()
                    for (item in items) {
                        menuItems.add(item)
                    }
                    // unique menu items
                    val orderedItems = gn.f_2.t0(menuItems)
                    val seen = HashSet<Any?>()
                    val uniqueBottomMenuItems = ArrayList<NavBottomMenuItemModel>()
                    for (entry in orderedItems) {
                        val item = entry as NavBottomMenuItemModel
                        if (seen.add(item.navigationRouteLink)) {
                            uniqueBottomMenuItems.add(item)
                        }
                    }

                    // set menu items
                    view.setMenuItems(viewModel.activeMenuIndex, uniqueBottomMenuItems, false)
                } catch (e: Exception) {
                    AnalyticsTracker.instance.trackError(e.toString(), "setMenuItems")
                }

                // remember listener as viewModel property
                viewModel.onMenuLoaded = MenuDataListener(viewModel, view)

                try {
                    view.setupWithNavController(navController)
                } catch (e: Exception) {
                    AnalyticsTracker.instance.trackError(e.toString(), "dashboardNavHostController")
                }

                view.setOnMenuItemClickListener(MenuItemClickHandler(viewModel, navController, 1))
                listener.callback = MoveToIndexHandler(view, 1)

                return view
            }
        }
    }
}
