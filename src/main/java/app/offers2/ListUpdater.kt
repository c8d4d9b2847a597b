/*
 * Sorts the listings of an offer response by sortOrder and stores them in two atomic state holders
 * of the model, setting the refresh flag and category name first.
 */
package app.offers2

import ixsavex.response.GetOfferListingResponse
import lists.ListUtils
import listing.Payload

/** Applies an offer listing response to the model's state. */
class ListUpdater(private val model: Model, private val source: Payload?) {
    fun update() {
        val response = source as GetOfferListingResponse?
        while (true) {
            val old = model.offers.value
            if (response != null && !response.offersListings.isNullOrEmpty()) {
                model.categoryNameState.setRaw(null, response.offersListings[0]?.categoryName ?: "")
                model.isRefreshing = false
            } else {
                model.isRefreshing = true
            }
            // compareAndSet retries if another writer replaced offers between the read and the
            // write; a null response or list stores null.
            if (model.offers.compareAndSet(old, response?.offersListings?.let { ListUtils.sortedCopy(it, ItemComparator(6)) })) break
        }
        while (true) {
            val old2 = model.bundleOffersState.value
            if (model.bundleOffersState.compareAndSet(old2, response?.offersListings?.let { ListUtils.sortedCopy(it, ItemComparator(7)) })) break
        }
    }
}
