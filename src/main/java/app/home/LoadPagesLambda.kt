/*
 * Requests card options from the view model's card repository. SessionCounterLambda runs before
 * the first value arrives, and the results are collected with EmitHandler branch 0.
 */
package app.home

import kotlinx.coroutines.flow.onStart

class LoadPagesLambda(
    private val viewModel: IxrorixAccountViewModel
) {
    suspend operator fun invoke() {
        val cardRepo = viewModel.getCardRepository()
        val cardFlow = cardRepo.getCardOptions()
        val sessionLambda = SessionCounterLambda()
        val startedFlow = cardFlow.onStart { sessionLambda(this) }
        val handler = EmitHandler(viewModel, 0)
        startedFlow.collect(handler)
    }
}
