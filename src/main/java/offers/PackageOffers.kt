package offers

import kotlinx.serialization.Serializable

/**
 * A fixed-line package's offers by kind, each the text of one line on its card (PackageChangeContent draws one row per
 * non-empty offer: voice, internet, TV, calls, their extras, and any other). Read from the package's `offers`
 * (ixsavex.response.OfferInnerResponseItem); no file declares it.
 */
@Serializable
data class PackageOffers(
    val voiceOffer: String? = null,
    val voiceExtraOffer: String? = null,
    val internetOffer: String? = null,
    val internetExtraOffer: String? = null,
    val tvOffer: String? = null,
    val tvExtraOffer: String? = null,
    val callsOffer: String? = null,
    val callsExtraOffer: String? = null,
    val otherOffer: String? = null,
)
