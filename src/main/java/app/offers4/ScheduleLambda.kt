/*
 * Collects the offer type flow and hands each value to a dispatcher built with the view model and
 * message. The call suspends until that flow completes.
 */
package app.offers4

import app.dashboard.SuspendDispatcher
import kotlinx.coroutines.CoroutineScope

internal class ScheduleLambda(
    private val viewModel: OfferTypeViewModel,
    private val message: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.offerTypeFlow.collect(SuspendDispatcher(16, viewModel, message))
    }
}
