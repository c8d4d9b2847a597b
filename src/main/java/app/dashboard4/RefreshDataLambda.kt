/*
 * Launches a subscription fetch on the repository held by StartupHelper, passing
 * NavigationCallback(16). invoke returns once the fetch is launched, not when it finishes.
 */
package app.dashboard4

import app.analytics4.StartupHelper
import app.coroutines.CoroutineLauncher
import app.navigation.NavigationCallback
import app.subscription.SubscriptionFetchLambda
import app.subscription.SubscriptionRepository

class RefreshDataLambda {
    suspend operator fun invoke() {
        val repository = (StartupHelper.subscriptionRepo as Lazy<*>).value as SubscriptionRepository
        val callback = NavigationCallback(16)
        CoroutineLauncher.launch(null, SubscriptionFetchLambda(repository, callback, null))
    }
}
