/*
 * Domain-side abstract model of one offer that extends BaseEntity and bundles its identity and
 * pricing strings, nested VAS offers of the same type, addon, resource and icon lists, an
 * AttributeItemsEntity and a MyobSubscribePriceRequest. Subclasses provide this data by override,
 * and isSelected is the only mutable state, starting false.
 */
package work.space.superapp.domain.models.offerlisting.response

import base.IconImageFields as IconImageEntity
import model.ResourceItem as OfferResourceEntity
import o.AddonsItemBase as OfferAddonEntity

import work.space.superapp.data.remote.dto.ixsavex.response.OfferInnerResponseItem
import work.space.superapp.data.remote.dto.myob.request.MyobSubscribePriceRequest
import work.space.superapp.domain.models.base.BaseEntity

abstract class OfferInnerItemEntity : BaseEntity() {
    // Types are nullable as in OfferInnerResponseItem, which overrides them and reads them from JSON;
    // callers already null-check them (attributes?.).
    abstract val sortOrder: String?
    abstract val sku: String?
    abstract val name: String?
    abstract val id: String?
    abstract val service: String?
    abstract val categoryIds: String?
    abstract val vasOffersList: List<OfferInnerItemEntity>?
    abstract val addons: List<OfferAddonEntity?>?
    abstract val resources: List<OfferResourceEntity?>?
    abstract val price: String?
    abstract val details: String?
    abstract val attributes: AttributeItemsEntity?
    abstract val iconImages: List<IconImageEntity?>?
    abstract val myobSubscribePriceModel: MyobSubscribePriceRequest?

    var isSelected = false
    /**
     * Lets callers get back the data-layer OfferInnerResponseItem behind this entity; the return
     * type is nullable, so callers must handle null.
     */
    abstract fun offerObject(): OfferInnerResponseItem?
}
