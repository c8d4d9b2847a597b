package app.sync

import kotlinx.coroutines.CoroutineScope

/**
 * Asks the Places client for address suggestions on [query]; fetchAddressSuggestions launches it
 * on the main thread.
 */
class SearchAddressAction(
    private val viewModel: CheckoutViewModel,
    private val query: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.searchAddress(query)
    }
}
