package domain

import work.space.superapp.data.remote.dto.ixsavex.response.IconImagesResponseItem
import work.space.superapp.data.remote.dto.ixsavex.response.ResourceResponseItem
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of AddonListItemResponse: the fields it overrides. */
abstract class AddonListItemBase : BaseEntity() {
    abstract val categoryIds: String?
    abstract val iconImages: List<IconImagesResponseItem?>?
    abstract val details: String?
    abstract val attributes: AttributeResponseItems?
    abstract val id: String?
    abstract val sku: String?
    abstract val price: String?
    abstract val service: String?
    abstract val sortOrder: String?
    abstract val name: String?
    abstract val resources: List<ResourceResponseItem?>?
}
