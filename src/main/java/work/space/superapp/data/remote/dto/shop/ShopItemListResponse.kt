/*
 * Serializable shop list item whose nullable image, title and price strings override the domain
 * ShopItemListEntity, so it can be used as that type.
 */
package work.space.superapp.data.remote.dto.shop

import kotlinx.serialization.Serializable
import work.space.superapp.domain.models.shop.response.ShopItemListEntity

@Serializable
data class ShopItemListResponse(
    override val image: String?,
    override val title: String?,
    override val price: String?
) : ShopItemListEntity()
