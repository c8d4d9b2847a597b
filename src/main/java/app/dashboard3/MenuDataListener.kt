/*
 * Takes a new list of bottom menu items and pushes it into a CurvedBottomNavigation, after
 * dropping any item whose navigationRouteLink repeats an earlier one. The work runs in a block
 * handed to eo.i0_2.p, and the active index is read from the view model inside that block. The
 * constructor used fixes the variant, which decides whether the items first pass through
 * gn.f_2.t0, which flag setMenuItems gets, and which error tag is logged.
 */
package app.dashboard3

import app.analytics4.AnalyticsTracker
import app.bottomnav.CurvedBottomNavigation
import app.bottomnav.NavBottomMenuItemModel
import app.home.HomeViewModel

internal class MenuDataListener : Function1<List<NavBottomMenuItemModel>, Unit> {
    val variant: Int
    val menuView: CurvedBottomNavigation
    val viewModel: HomeViewModel

    /**
     * Argument order picks the variant: the view first gives 0, and the view model first gives 1.
     */
    constructor(menuView: CurvedBottomNavigation, viewModel: HomeViewModel) {
        this.variant = 0
        this.menuView = menuView
        this.viewModel = viewModel
    }

    constructor(viewModel: HomeViewModel, menuView: CurvedBottomNavigation) {
        this.variant = 1
        this.viewModel = viewModel
        this.menuView = menuView
    }

    override fun invoke(items: List<NavBottomMenuItemModel>) {
        when (variant) {
            0 -> try {
                // Rebuild the menu on the main dispatcher
                eo.i0_2.p(eo.f0_2.a(jo.p_2.a), null, {
                    val menuItems = ArrayList<NavBottomMenuItemModel>()
                    val iterator = items.iterator()
                    while (iterator.hasNext()) {
                        menuItems.add(iterator.next())
                    }
                    // Only the first item per route is kept, so routes [home, cart, home] become
                    // [home, cart].
                    val seen = HashSet<Any?>()
                    val uniqueBottomMenuItems = ArrayList<NavBottomMenuItemModel>()
                    for (item in menuItems) {
                        if (seen.add(item.navigationRouteLink)) {
                            uniqueBottomMenuItems.add(item)
                        }
                    }
                    // The index is read inside the block, so the value current when it runs is
                    // used; variant 0 passes true to setMenuItems and variant 1 passes false.
                    val activeIndex = viewModel.activeMenuIndex
                    menuView.setMenuItems(activeIndex, uniqueBottomMenuItems, true)
                }, 3)
            } catch (e: Exception) {
                // The tag ends in Ur for variant 0, which tells its failures apart from the
                // updateMenuData tag of variant 1.
                AnalyticsTracker.instance.trackError(e.toString(), "updateMenuDataUr")
            }
            else -> try {
                // Rebuild the menu on the main dispatcher
                eo.i0_2.p(eo.f0_2.a(jo.p_2.a), null, {
                    val menuItems = ArrayList<NavBottomMenuItemModel>()
                    val iterator = items.iterator()
                    while (iterator.hasNext()) {
                        menuItems.add(iterator.next())
                    }
                    val orderedItems = gn.f_2.t0(menuItems)
                    val seen = HashSet<Any?>()
                    val uniqueBottomMenuItems = ArrayList<NavBottomMenuItemModel>()
                    for (entry in orderedItems) {
                        // An entry from gn.f_2.t0 that is not a NavBottomMenuItemModel fails this
                        // cast.
                        val item = entry as NavBottomMenuItemModel
                        if (seen.add(item.navigationRouteLink)) {
                            uniqueBottomMenuItems.add(item)
                        }
                    }
                    val activeIndex = viewModel.activeMenuIndex
                    menuView.setMenuItems(activeIndex, uniqueBottomMenuItems, false)
                }, 3)
            } catch (e: Exception) {
                AnalyticsTracker.instance.trackError(e.toString(), "updateMenuData")
            }
        }
    }
}
