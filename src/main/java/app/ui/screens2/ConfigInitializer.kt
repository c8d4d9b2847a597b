/*
 * Suspend action that resolves the lazy CheckoutViewModel, creating it on first access, and tells
 * it to navigate to the root at the FindingAvailabilityScreen route.
 */
package app.ui.screens2

import app.screens3.FindingAvailabilityScreen
import app.sync.CheckoutViewModel
import kotlin.Lazy

class ConfigInitializer(private val lazyClient: Lazy<CheckoutViewModel>) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val viewModel = lazyClient.value
        val screenRoute = FindingAvailabilityScreen.instance.route.route()
        viewModel.navigateToRoot(screenRoute)
    }
}
