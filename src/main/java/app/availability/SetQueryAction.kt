package app.availability

import app.sync.CheckoutViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Requests address suggestions for the query, or for an empty string when it is null.
 */
class SetQueryAction(
    private val viewModel: CheckoutViewModel,
    private val query: String?,
) {
    suspend fun invoke(scope: CoroutineScope) {
        // A null query is sent as an empty string, never as null.
        viewModel.fetchAddressSuggestions(query ?: "")
    }
}
