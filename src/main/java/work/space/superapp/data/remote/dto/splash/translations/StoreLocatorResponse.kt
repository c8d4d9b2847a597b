/*
 * Parses a JSON object's "stores" array into StoreItemResponse entries exposed through
 * StoreListSource.
 */
package work.space.superapp.data.remote.dto.splash.translations

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import shared.StoreListSource
import work.space.superapp.data.remote.dto.storelocator.StoreItemResponse

@Serializable
data class StoreLocatorResponse(

    @SerialName("stores")
    override val notificationList: List<StoreItemResponse>



) : StoreListSource()
