/*
 * Decodes the JSON "stores" array into StoreItemResponse entries and exposes them through
 * StoreList's overridden notificationList property.
 */
package work.space.superapp.data.remote.dto.storelocator

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.StoreList

@Serializable
data class StoreLocatorResponse(
    @SerialName("stores")
    override val notificationList: List<StoreItemResponse>,
) : StoreList()
