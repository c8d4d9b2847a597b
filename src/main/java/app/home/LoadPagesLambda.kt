package app.home

import kotlinx.coroutines.flow.onStart

class LoadPagesLambda(
    private val viewModel: IxrorixAccountViewModel
) {
    suspend operator fun invoke() {
        val cardRepo = viewModel.cardRepository
        val cardFlow = cardRepo.getSavedCards()
        val sessionLambda = SessionCounterLambda(2)
        val startedFlow = cardFlow.onStart(sessionLambda)
        // Branch 0 expects saved-card results; the onStart hook runs before the first emission.
        val handler = EmitHandler(viewModel, 0)
        startedFlow.collect(handler)
    }
}
