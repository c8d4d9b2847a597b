/*
 * Passes the chosen package item to selectItem on the repository's current value, which must be a
 * HomeViewModel, or the cast throws.
 */
package app.cylebex

import app.entity.Item
import app.offers4.OfferTypeViewModel
import app.screens3.HomeViewModel
import kotlinx.coroutines.CoroutineScope

class OfferItemAction(
    private val viewModel: OfferTypeViewModel,
    private val item: Item
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val selected = item
        (viewModel.packageRepository.value as HomeViewModel).selectItem(selected)
    }
}
