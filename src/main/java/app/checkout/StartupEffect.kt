/*
 * A suspend function object that, when invoked in a coroutine, asks its checkout view model to
 * navigate home.
 */
package app.checkout

import app.sync.CheckoutViewModel
import kotlinx.coroutines.CoroutineScope

internal class StartupEffect(
    private val viewModel: CheckoutViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.navigateToHome()
    }
}
