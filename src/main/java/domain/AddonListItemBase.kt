package domain

import base.IconImageFields
import model.ResourceItem
import work.space.superapp.domain.models.base.BaseEntity
import work.space.superapp.domain.models.offerlisting.response.AttributeItemsEntity

/** Domain side of AddonListItemResponse: the fields it overrides. */
abstract class AddonListItemBase : BaseEntity() {
    abstract val categoryIds: String?
    abstract val iconImages: List<IconImageFields?>?
    abstract val details: String?
    abstract val attributes: AttributeItemsEntity?
    abstract val id: String?
    abstract val sku: String?
    abstract val price: String?
    abstract val service: String?
    abstract val sortOrder: String?
    abstract val name: String?
    abstract val resources: List<ResourceItem?>?
}
