/*
 * Watches session entry lists and, once one is non-empty, sends the view model's parent nav host
 * to the dashboard route within root_graph.
 */
package work.space.superapp.presentation.viewModels.authenticate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

import shared.SessionEntry

import work.space.superapp.presentation.routes.HomeGraph

class LoginMainViewModelCollectorLambda(
    private val viewModel: LoginMainViewModel,
    private val scope: CoroutineScope,
) : FlowCollector<List<SessionEntry>> {



    override suspend fun emit(value: List<SessionEntry>) {
        if (!value.isEmpty()) {
            LoginMainViewModel.Companion.parentNavHostOf(viewModel)
                .invoke(
                    HomeGraph.DashboardRoute.route.getRouteForNavigation(),
                    "root_graph",
                    false
                )
            // Cancelling the supplied scope stops further collection, while empty lists are
            // ignored and collection keeps waiting.
            scope.cancel()
        }
    }
}
