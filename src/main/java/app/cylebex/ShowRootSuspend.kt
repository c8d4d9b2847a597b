/*
 * Coroutine body that ignores its scope and sends the view model's current navigator to the stored
 * route.
 */
package app.cylebex

import app.offers4.OfferTypeViewModel
import kotlinx.coroutines.CoroutineScope

internal class ShowRootSuspend(
    private val viewModel: OfferTypeViewModel,
    private val root: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.navigator.value.navigate(root)
    }
}
