/*
 * Abstract shop response whose item list, and each entry in it, may be null.
 */
package work.space.superapp.domain.models.shop.response

import work.space.superapp.domain.models.base.BaseEntity

abstract class ShopItemEntity : BaseEntity() {
    abstract val shopItemList: List<ShopItemListEntity?>?
}
