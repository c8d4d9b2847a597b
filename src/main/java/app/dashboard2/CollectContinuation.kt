/*
 * Builds the dashboard items by delegating to the repository's buildDashboardItems.
 */
package app.dashboard2

private suspend fun CollectContinuation(owner: DashboardRepository) {
    owner.buildDashboardItems()
}
