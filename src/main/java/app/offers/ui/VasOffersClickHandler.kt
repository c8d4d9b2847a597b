/*
 * Turns a click carrying an Item and a selected-offer list into a coroutine launched in the given
 * scope. The public constructor used picks the path: (state, scope) stores the item's id as
 * state.query and launches SubmitVasOffersLambda, while (scope, state) launches
 * OfferTypeSubmitLambda and leaves query as it is.
 */
package app.offers.ui

import app.offers2.OffersViewModel2
import concurrency.CoroutineLauncher
import concurrency.LaunchScope
import model.Item
import ixsavex.response.OfferInnerResponseItem
import concurrency.launch

class VasOffersClickHandler private constructor(private val scope: LaunchScope, private val state: OffersViewModel2, private val variant: Int) : Function2<Any?, Any?, Unit> {

    constructor(state: OffersViewModel2, scope: LaunchScope) : this(scope, state, 0)

    constructor(scope: LaunchScope, state: OffersViewModel2) : this(scope, state, 1)

    override fun invoke(p1: Any?, p2: Any?) {
        // Both arguments are cast without checks, so arguments of other types throw here.
        val item = p1 as Item
        val selectedOffers = p2 as List<*>
        when (variant) {
            0 -> {
                val id = (item as OfferInnerResponseItem).id
                state.query = id
                CoroutineLauncher.launch(scope, null, SubmitVasOffersLambda(state, selectedOffers, item), 3)
            }
            else -> {
                OfferTypeSubmitLambda(state, selectedOffers, null, item).also {
                    CoroutineLauncher.launch(scope, null, it, 3)
                }
            }
        }
    }
}
