/*
 * Clears the loading flag, then launches a subscription reload on the view model's lazily created
 * repository. The flag is reset before the reload starts, not after it ends.
 */
package app.dashboard4

import app.coroutines.CoroutineLauncher
import app.home.HomeViewModel2
import app.subscription.SubscriptionReloadLambda
import app.subscription.SubscriptionRepository

class ClearLoadingLambda(
    private val viewModel: HomeViewModel2,
    private val loading: androidx.compose.runtime.MutableState<Boolean>
) {
    suspend operator fun invoke() {
        loading.value = false
        val repository = (viewModel.subscriptionRepo as Lazy<*>).value as SubscriptionRepository
        CoroutineLauncher.launch(null, SubscriptionReloadLambda(repository, null))
    }
}
