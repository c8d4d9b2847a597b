/*
 * Collects the graph logger's stack on the main thread. On the first non-empty stack it runs the
 * authenticate use case, then checks the loader timeout, then navigates the parent nav host to the
 * dashboard route.
 */
package work.space.superapp.domain.usecases

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import work.space.superapp.presentation.routes.HomeGraph

internal class AuthNavObserver(
    private val useCase: AuthenticateUseCase
) {
    // Navigates to the home graph once the observed stack has entries, then stops observing
    suspend fun invoke() {
        // This scope is separate from the caller's, so invoke returns once the launch is queued
        // and does not wait for any collection.
        val scope = CoroutineScope(Dispatchers.Main)

        scope.launch {
            useCase.graphLogger
                .logGraph()
                .collect { stack ->
                    if (stack.isNotEmpty()) {
                        useCase.invoke()
                        useCase.checkLoaderTimeout()
                        useCase.parentNavHost.invoke(
                            HomeGraph.DashboardRoute.route.getRouteForNavigation(),
                            "root_graph",
                            false
                        )
                        // Cancelling the scope ends the collect, so later stack emissions cannot
                        // repeat authentication or navigation.
                        scope.cancel()
                    }
                }
        }
    }
}
