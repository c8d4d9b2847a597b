/*
 * Suspend block that casts the view model's offersRepository value to PaymentController and saves
 * the stored item as the selected offer; the cast throws otherwise.
 */
package app.offers.ui

import app.offers2.OffersViewModel2
import concurrency.LaunchScope
import model.Item
import app.screens3.PaymentController

class OfferDetailsSuspendLambda(private val viewModel: OffersViewModel2, private val item: Item) : suspend (LaunchScope) -> Unit {

    override suspend fun invoke(scope: LaunchScope) {
        (viewModel.offersRepository.value as PaymentController).saveSelectedOffer(item)
    }
}
