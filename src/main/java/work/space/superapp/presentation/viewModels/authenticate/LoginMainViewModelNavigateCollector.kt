/*
 * Collects session entry lists for the launch flow, and on the first non-empty list it rebuilds
 * the login state and navigates to the dashboard. It then cancels the scope it was given, which
 * LoginMainViewModelLaunchAction creates fresh for each launch.
 */
package work.space.superapp.presentation.viewModels.authenticate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

import shared.SessionEntry

import work.space.superapp.presentation.routes.HomeGraph

class LoginMainViewModelNavigateCollector(
    private val viewModel: LoginMainViewModel,
    private val job: CoroutineScope,
) :
    FlowCollector<List<SessionEntry>> {


    override suspend fun emit(value: List<SessionEntry>) {
        // Once entries exist, clear the login state, go to the home graph and stop collecting
        if (!value.isEmpty()) {
            // The order is reset, then initial, then enteredNumber, so the current phone number is
            // applied again after the state is cleared.
            LoginMainViewModel.Companion.loginStateOf(viewModel).reset()
            LoginMainViewModel.Companion.loginStateOf(viewModel).initial()
            LoginMainViewModel.Companion.loginStateOf(viewModel).enteredNumber(viewModel.phoneNumber.value)
            LoginMainViewModel.Companion.parentNavHostOf(viewModel)
                .invoke(
                    HomeGraph.DashboardRoute.route.getRouteForNavigation(),
                    "root_graph",
                    false
                )
            job.cancel()
        }
    }
}
