/*
 * Decodes one offer entry of a response with kotlinx.serialization and serves it as the domain
 * OfferInnerItemEntity by overriding that type's properties. The subscription price is read from
 * the JSON key "subscribePriceModel", and vasOffersList nests further items of this same type.
 */
package work.space.superapp.data.remote.dto.ixsavex.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import work.space.superapp.data.remote.dto.myob.request.MyobSubscribePriceRequest
import work.space.superapp.domain.models.offerlisting.response.OfferInnerItemEntity

/**
 * Only the last two properties have defaults, so only they may be missing from the input. Both are
 * var and can be assigned after decoding.
 */
@Serializable
data class OfferInnerResponseItem(
    override val categoryIds: String?,
    override val iconImages: List<IconImagesResponseItem?>?,
    override val price: String?,
    override val service: String?,
    override val sortOrder: String?,
    override val name: String?,
    override val resources: List<ResourceResponseItem?>?,
    override val details: String?,
    override val attributes: AttributeResponseItems?,
    override val id: String?,
    override val sku: String?,
    override val addons: List<AddonsItemResponse?>?,

    @SerialName("subscribePriceModel")
    override var myobSubscribePriceModel: MyobSubscribePriceRequest? = null,

    override var vasOffersList: List<OfferInnerResponseItem>? = null,
) : OfferInnerItemEntity(
) {
    /**
     * Returns this same instance with its concrete type, so code holding an OfferInnerItemEntity
     * can get back the response object.
     */
    override fun offerObject() = this
}
