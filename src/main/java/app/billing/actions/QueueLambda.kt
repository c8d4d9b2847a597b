package app.billing.actions

import kotlinx.coroutines.CoroutineScope

/** The step StateUpdateHandler runs on the main thread after a subscribe's answer: StartLoader (back to the screen before). */
class QueueLambda(private val viewModel: BillingViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.StartLoader(viewModel)
}
