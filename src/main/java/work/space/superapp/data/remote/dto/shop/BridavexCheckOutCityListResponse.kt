/*
 * Serializable wrapper holding a nullable list of checkout city entries for CheckOutCityList.
 */
package work.space.superapp.data.remote.dto.shop

import kotlinx.serialization.Serializable
import model.CheckOutCityList

@Serializable
data class BridavexCheckOutCityListResponse(
    override val listing: List<BridavexCheckOutCityListItemResponse>?,
) : CheckOutCityList()
