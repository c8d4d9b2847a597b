/*
 * Serializable add-on list item whose nullable fields fill the properties declared by
 * AddonListItemBase, so decoded items can be used through that base type.
 */
package work.space.superapp.data.remote.dto.ixsavex.response

import kotlinx.serialization.Serializable
import domain.AddonListItemBase

/**
 * Every field is nullable, and numeric-looking values such as price and sortOrder are kept as
 * strings.
 */
@Serializable
data class AddonListItemResponse(
    override val categoryIds: String?,
    override val iconImages: List<IconImagesResponseItem?>?,
    override val details: String?,
    override val attributes: AttributeResponseItems?,
    override val id: String?,
    override val sku: String?,
    override val price: String?,
    override val service: String?,
    override val sortOrder: String?,
    override val name: String?,
    override val resources: List<ResourceResponseItem?>?
) : AddonListItemBase() {

    /**
     * Returns this same instance, since the object already is the response form.
     */
    override fun toResponse() = this
}
