/*
 * Sorts a payload's offer listings two ways and publishes each sorted list into a view-model state
 * flow, selectedCategory and pendingResults.
 */
package app.payment3

import ixsavex.response.GetOfferListingResponse
import app.billpay.ui.SortComparator
import app.model.base.Payload
import kotlinx.coroutines.CoroutineScope

class UpdateListsLambda(
    private val viewModel: ScheduleNewPaymentViewModel,
    private val payload: Payload?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val stateFlow1 = viewModel.selectedCategory
        // compareAndSet retries until no other writer changed the value between the read and the
        // set; the list does not depend on the old value, so a retry just sorts again. A null
        // payload stores null.
        do {
            val oldValue = stateFlow1.value
            val newList = (payload as GetOfferListingResponse?)
                ?.offersListings
                ?.sortedWith(SortComparator(12))
        } while (!stateFlow1.compareAndSet(oldValue, newList))
        val stateFlow2 = viewModel.pendingResults
        do {
            val oldValue2 = stateFlow2.value
            val newList2 = payload
                ?.offersListings
                ?.sortedWith(SortComparator(13))
        } while (!stateFlow2.compareAndSet(oldValue2, newList2))
    }
}
