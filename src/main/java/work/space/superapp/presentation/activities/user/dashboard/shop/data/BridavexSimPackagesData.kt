/*
 * Wraps a list of offer items, whose entries may be null, as one serializable object.
 */
package work.space.superapp.presentation.activities.user.dashboard.shop.data

import kotlinx.serialization.Serializable
import work.space.superapp.data.remote.dto.ixsavex.response.OfferInnerResponseItem

/**
 * kotlinx.serialization can only encode this if OfferInnerResponseItem is serializable too.
 */
@Serializable
data class BridavexSimPackagesData(
    val offers: List<OfferInnerResponseItem?>
)
