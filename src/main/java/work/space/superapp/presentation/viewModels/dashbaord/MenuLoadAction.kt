/*
 * Suspending pass-through that hands possibly null menu data to the view model.
 */
package work.space.superapp.presentation.viewModels.dashbaord

import models.MenuData

suspend fun loadMenuAction(model: DashboardViewModel, menuData: MenuData?) {
    model.loadMenuData(menuData)
}
