package app.recharge2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart
import bravator.FrequentTransitionModel

class FetchPageLambda(
    private val viewModel: RechargeViewModel,
    private val pageKey: String,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Fetches the bill details of pageKey (the number to recharge) and collects every result through ResultHandler 0
     * (the first commit's ModifierCompanion 0) with the view model: the card or scratch-card step of a prepaid number.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.account.fetch(FrequentTransitionModel(pageKey))
            .onStart(CounterUpdater())
            .collect(ResultHandler(viewModel, 0))
    }
}
