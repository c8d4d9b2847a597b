/*
 * Suspending action that passes the chosen offer type string to the view model's selectOfferType
 * and leaves the scope unused.
 */
package app.cylebex

import app.offers4.OfferTypeViewModel
import kotlinx.coroutines.CoroutineScope

class OfferTypeSelectAction(
    private val viewModel: OfferTypeViewModel,
    private val type: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.selectOfferType(type)
    }
}
