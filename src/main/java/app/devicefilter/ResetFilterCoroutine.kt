/*
 * A suspending function object that calls viewModel.navigateToSection(ScreenSettings) directly,
 * without launching anything in the given scope.
 */
package app.devicefilter

import app.sync.CheckoutViewModel
import kotlinx.coroutines.CoroutineScope

class ResetFilterCoroutine(
    private val viewModel: CheckoutViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.navigateToSection(ScreenSettings)
    }
}
