/*
 * Serializable holder for a list of offers whose entries may be null.
 */
package app.checkout.model

import ixsavex.response.OfferInnerResponseItem
import kotlinx.serialization.Serializable

@Serializable
data class BridavexSimPackagesData(
    val offers: List<OfferInnerResponseItem?>
)
