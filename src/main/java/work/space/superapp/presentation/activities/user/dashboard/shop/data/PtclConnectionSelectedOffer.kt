/*
 * Pairs an optional offer with an optional add-on; both default to null, so either or both may be
 * absent, and kotlinx.serialization can encode the pair.
 */
package work.space.superapp.presentation.activities.user.dashboard.shop.data

import kotlinx.serialization.Serializable
import work.space.superapp.data.remote.dto.ixsavex.response.AddonListItemResponse
import work.space.superapp.data.remote.dto.ixsavex.response.OfferInnerResponseItem

@Serializable
data class PtclConnectionSelectedOffer(
   val ptclSelectedOffer : OfferInnerResponseItem? = null,
   val addOnlSelectedOffer: AddonListItemResponse? = null
)
