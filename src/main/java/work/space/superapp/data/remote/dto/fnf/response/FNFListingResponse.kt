/*
 * Serializable response body that reads the JSON key fnfList into a nullable list of favourite
 * items, overriding the fnfList member inherited from FnfListHolder.
 */
package work.space.superapp.data.remote.dto.fnf.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import common.FnfListHolder
import work.space.superapp.data.remote.dto.managefavourite.getfavouritelist.ManageFavouriteListItemResponse

@Serializable
data class FNFListingResponse(
    @SerialName("fnfList")
    override val fnfList:List<ManageFavouriteListItemResponse>?
) : FnfListHolder()
