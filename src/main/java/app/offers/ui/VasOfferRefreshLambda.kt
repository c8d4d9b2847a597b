/*
 * Suspend block that sets the view model's selected offer type to the stored value when launched.
 */
package app.offers.ui

import app.offers2.OffersViewModel2
import concurrency.LaunchScope

class VasOfferRefreshLambda(private val viewModel: OffersViewModel2, private val value: String) : suspend (LaunchScope) -> Unit {

    override suspend fun invoke(scope: LaunchScope) {
        viewModel.setSelectedOfferType(value)
    }
}
