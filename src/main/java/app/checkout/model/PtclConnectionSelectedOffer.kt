/*
 * Pairs the chosen offer with the chosen add-on; either may be absent and defaults to null.
 */
package app.checkout.model

import ixsavex.response.AddonListItemResponse
import ixsavex.response.OfferInnerResponseItem
import kotlinx.serialization.Serializable

@Serializable
data class PtclConnectionSelectedOffer(
    val ptclSelectedOffer : OfferInnerResponseItem ?= null,
    val addOnlSelectedOffer : AddonListItemResponse ?= null,
)
