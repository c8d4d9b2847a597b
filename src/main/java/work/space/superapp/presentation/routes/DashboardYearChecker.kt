/*
 * Calls isSelectableYear on the screen's dashboard use case after carousel offers are saved.
 */
package work.space.superapp.presentation.routes

class DashboardYearChecker(private val screen: work.space.superapp.presentation.routes.MoveRouteScreen) {
    suspend fun check() {
        screen.getDashboardUseCase().isSelectableYear()
    }
}
