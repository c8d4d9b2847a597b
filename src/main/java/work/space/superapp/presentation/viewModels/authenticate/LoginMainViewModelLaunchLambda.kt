/*
 * Starts a coroutine on the main dispatcher that collects the dashboard carousel flow, passing
 * each item to a collector built from the view model and this scope.
 */
package work.space.superapp.presentation.viewModels.authenticate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LoginMainViewModelLaunchLambda(private val model: LoginMainViewModel) {

    fun invoke() {
        // A new scope is created on every invoke call, so each call starts its own collection.
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            model.dashboardViewModel.carouselFlow.collect(LoginMainViewModelCollectorLambda(model, scope))
        }
    }
}
