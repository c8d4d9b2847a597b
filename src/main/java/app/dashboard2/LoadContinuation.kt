/*
 * Builds the menu items by delegating to the repository's buildMenuItems.
 */
package app.dashboard2

private suspend fun LoadContinuation(owner: DashboardRepository) {
    owner.buildMenuItems()
}
