package offers

import kotlinx.coroutines.CoroutineScope

/** SuspendDispatcher kind 12's step on the main thread once an offer's details are answered: they are shown. Declared in no file. */
class OfferOpenedTask(private val viewModel: OffersViewModel, private val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.detailsOpen.value = true
    }
}
