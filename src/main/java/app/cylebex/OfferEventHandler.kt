/*
 * Launches one action in the given scope for each event, chosen by kind: 0 selects an offer type
 * from a String, 1 selects an Item, and any other kind opens the inner-offer flow for an Item. An
 * argument of the wrong type throws at the cast before anything launches.
 */
package app.cylebex

import app.entity.Item
import app.offers4.OfferTypeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OfferEventHandler(private val scope: CoroutineScope, private val viewModel: OfferTypeViewModel, private val kind: Int) : Function1<Any, Unit> {
    override operator fun invoke(p1: Any) {
        when (kind) {
            0 -> scope.launch(block = OfferTypeSelectAction(viewModel = viewModel, type = p1 as String))
            1 -> scope.launch(block = OfferItemAction(viewModel = viewModel, item = p1 as Item))
            else -> scope.launch(block = OfferInnerItemClickAction(viewModel = viewModel, item = p1 as Item))
        }
    }

}
