/*
 * Holds one tracked-order add-on item with nullable price, name and id, serializable and usable as
 * a BaseAddOnItem.
 */
package work.space.superapp.data.remote.dto.shop.track_order

import kotlinx.serialization.Serializable
import common.BaseAddOnItem

@Serializable
data class TrackOrderAddOnItemResponse(
    override val addonPrice:String?,
    override val addonName:String?,
    override val addonId:String?
):BaseAddOnItem()
