/*
 * Reports the welcome screen view to analytics, then starts a view model data sync.
 */
package app.ui.composables

import app.analytics4.AnalyticsTracker
import app.home.IxrorixAccountViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WelcomeEffect(
    private val viewModel: IxrorixAccountViewModel
) {
    suspend operator fun invoke() {
        AnalyticsTracker.instance.trackScreenView("Welcome IxroRix Screen")
        // The sync runs in a new IO scope, so invoke returns without waiting, and the sync is not
        // cancelled along with the caller.
        CoroutineScope(Dispatchers.IO).launch {
            viewModel.syncAccountData()
        }
    }
}
