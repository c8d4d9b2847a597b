/*
 * Serializable shop item list, with the list and each element allowed to be null, exposed through
 * ShopItemEntity.
 */
package work.space.superapp.data.remote.dto.shop

import kotlinx.serialization.Serializable
import work.space.superapp.domain.models.shop.response.ShopItemEntity

@Serializable
data class ShopItemResponse(
    override val shopItemList: List<ShopItemListResponse?>?
) : ShopItemEntity()
