/*
 * Serializable listing of saved offers, in which both the list and each of its entries may be
 * null.
 */
package work.space.superapp.data.remote.dto.myob.response

import kotlinx.serialization.Serializable
import o.SavedOffersListingBase

@Serializable
data class SavedOffersListingResponse(
    override val myobOffers: List<SavedOffersItemResponse?>?
) : SavedOffersListingBase()
