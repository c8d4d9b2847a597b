/*
 * Collects pending offer state, passing each emission to onOfferPackageData, suspending while
 * collecting.
 */
package app.offers2

import kotlinx.coroutines.CoroutineScope

internal suspend fun collectOffers(owner: OffersViewModel, scope: CoroutineScope) {
    owner.pendingOfferState.collect(owner::onOfferPackageData)
}
