/*
 * Maps a JSON object's "validityList" array onto the validityList member it overrides from
 * ValidityListBase; the list may be null.
 */
package work.space.superapp.data.remote.dto.myob.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import o.ValidityListBase

@Serializable
data class MyobListingResponse(
    @SerialName("validityList") override val validityList: List<ValidityItemResponse>?
) : ValidityListBase()
