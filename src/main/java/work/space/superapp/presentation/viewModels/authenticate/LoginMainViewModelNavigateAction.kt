/*
 * Sends the view model's parent nav host to the route taken from NavigationGraph.Destination
 * inside root_graph, passing false as the third argument.
 */
package work.space.superapp.presentation.viewModels.authenticate

import shared.NavigationGraph

class LoginMainViewModelNavigateAction(private val viewModel: LoginMainViewModel) {

    suspend fun runNavigate() {
        LoginMainViewModel.Companion.parentNavHostOf(viewModel)
            .invoke(
                NavigationGraph.Destination.getRoute()
                    .getRouteForNavigation(),
                "root_graph",
                false
            )
    }
}
