/*
 * Rebuilds the dashboard view model's navigation items as an AuthenticateUseCase extension.
 */
package work.space.superapp.domain.usecases

internal suspend fun AuthenticateUseCase.DashboardRefresher(
    ) {
    getDashboardViewModel().buildNavigationItems()
}
