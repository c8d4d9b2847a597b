/*
 * Holds one offer-listing response decoded by kotlinx.serialization from a JSON object whose
 * category keys each map to a list of OfferInnerResponseItem, and exposes those lists as the
 * OfferListingItemEntity properties. Both a whole list and single entries within it may be null.
 */
package work.space.superapp.data.remote.dto.ixsavex.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import work.space.superapp.domain.models.offerlisting.response.OfferListingItemEntity

/**
 * No property has a default, so every key must be present in the JSON unless the Json decoder
 * treats missing nullable fields as null. Only internet is var, so it alone can be reassigned
 * after decoding.
 */
@Serializable
data class OfferListingResponseItem(
    @SerialName("Social")
    override val social: List<OfferInnerResponseItem?>?,

    @SerialName("SMS")
    override val sms: List<OfferInnerResponseItem?>?,

    @SerialName("Blaze")
    override val blaze: List<OfferInnerResponseItem?>?,

    @SerialName("Hybrid")
    override val hybrid: List<OfferInnerResponseItem?>?,

    @SerialName("Data")
    override val data: List<OfferInnerResponseItem?>?,

    @SerialName("Upower")
    override val uPower: List<OfferInnerResponseItem?>?,

    @SerialName("Supercard")
    override val superCard: List<OfferInnerResponseItem?>?,

    @SerialName("Allinone")
    override val allInone: List<OfferInnerResponseItem?>?,

    @SerialName("Voice")
    override val voice: List<OfferInnerResponseItem?>?,

    @SerialName("lbs")
    override val lbs: List<OfferInnerResponseItem?>?,

    @SerialName("Internet")
    override var internet: List<OfferInnerResponseItem?>?,

    @SerialName("TV")
    override val tV: List<OfferInnerResponseItem?>?,

    @SerialName("Telephone")
    override val telephone: List<OfferInnerResponseItem?>?,

    @SerialName("Internet+Phone+TV")
    override val allInOnePTCL: List<OfferInnerResponseItem?>?

) : OfferListingItemEntity()
