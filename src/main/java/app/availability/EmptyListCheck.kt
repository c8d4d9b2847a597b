package app.availability

import app.sync.CheckoutViewModel
import app.sync.ShopFetch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Starts a shop fetch on the IO dispatcher when the list is null or empty.
 */
class EmptyListCheck(
    private val items: List<Any>?,
    private val viewModel: CheckoutViewModel,
    private val query: String,
) {
    suspend fun invoke(scope: CoroutineScope) {
        if (items == null || items.isEmpty()) {
            // The fetch runs in a new scope on Dispatchers.IO, so cancelling the scope passed in
            // does not stop it.
            CoroutineScope(Dispatchers.IO).launch(block = ShopFetch(viewModel, query, null))
        }
    }
}
