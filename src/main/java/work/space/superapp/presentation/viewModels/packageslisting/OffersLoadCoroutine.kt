/*
 * Applies one listing response to the view model: stores the sorted listings, groups the first
 * listing's offers by province, resolves the city, then publishes province tabs with the first one
 * selected. A null response sets the listings to null and skips the rest.
 */
package work.space.superapp.presentation.viewModels.packageslisting

import android.content.Context
import kotlinx.coroutines.flow.update
import shared.OfferListingResponse
import shared.ProvinceTab

class OffersLoadCoroutine(
    private val model: LocationBaseServiceViewModel,
    private val offerListingResponse: OfferListingResponse?,
    private val context: Context,
) {

    suspend operator fun invoke() {
        model.getOffersListingsFlow().update {
            offerListingResponse?.offersListings?.sortedWith(ListingSortComparator())
        }

        // Index 0 is read below, so the listing list must not be empty.
        if (offerListingResponse != null && offerListingResponse.offersListings != null && offerListingResponse.offersListings?.isNotEmpty() == true) {
            model.getOffersByProvinceFlow().update {
                offerListingResponse.offersListings?.get(0)?.offers
                    ?.sortedWith(EntitySortComparator())
                    ?.groupBy { it?.attributes?.province.orEmpty() }
                    ?.toSortedMap()
            }

            // Runs after offerListings is set, so the city filter finds the listing.
            model.fetchCity(context)

            // toSortedMap orders keys alphabetically, so the empty key for offers without a
            // province comes first.
            val finalList = offerListingResponse.offersListings?.get(0)?.offers
                ?.sortedWith(OfferSortComparator())
                ?.groupBy { it?.attributes?.province.orEmpty() }
                ?.toSortedMap()

            val filteredTitles = mutableListOf<ProvinceTab>()
            finalList?.keys?.forEach { key -> filteredTitles.add(ProvinceTab(key, "")) }

            if (filteredTitles.isNotEmpty()) {
                // Example: keys "", "North" select "".
                model.getSelectedOfferTypeFlow().value = filteredTitles[0].title ?: ""
            }

            model.getProvinces().update { filteredTitles }
        }
    }

}
