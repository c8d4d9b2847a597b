package app.recharge2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart
import bravator.FrequentTransitionModel

class FetchPageLambda(
    private val viewModel: RechargeViewModel,
    private val pageKey: String,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Fetches frequent transitions for pageKey and collects every result through ModifierCompanion
     * with the view model.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.account().fetch(FrequentTransitionModel(pageKey = pageKey))
            .onStart(FetchStartLambda())
            .collect(ModifierCompanion(viewModel, 0))
    }
}
