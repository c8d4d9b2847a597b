/*
 * Applies a listing result to the view model. When the flag is set, offers becomes the listing's
 * offers sorted by SortComparator(17). If that list is not empty and selectedIndex is 0, the first
 * offer's category is selected. When the flag is clear, categoryOffers is emptied and offers is
 * set to null.
 */
package app.offers4

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.billpay.ui.SortComparator
import ry.OfferListing

class OfferStateUpdateLambda(
    private val subscribedFlag: Ref.BooleanRef,
    private val viewModel: OfferTypeViewModel,
    private val unicaResponseState: OfferListing?
) : suspend (CoroutineScope) -> Unit {
    // Updates offer state and syncs category if needed
    override suspend fun invoke(scope: CoroutineScope) {
        val updateOffers = viewModel.offers
        if (subscribedFlag.element) {
            // A null listing or offer list leaves offers null, which the check below treats as
            // empty.
            updateOffers.update { unicaResponseState?.offers?.sortedWith(SortComparator(17)) }
            val currentOffers = updateOffers.value
            if ((currentOffers ?: emptyList()).isNotEmpty()) {
                val selectedIndex = viewModel.selectedIndex.value
                if ((selectedIndex as Number).toInt() == 0) {
                    val categoryId = updateOffers.value?.firstOrNull()?.categoryId ?: ""
                    viewModel.selectCategory(categoryId)
                }
            }
        } else {
            viewModel.categoryOffers.update { emptyList() }
            updateOffers.update { null }
        }
    }
}
