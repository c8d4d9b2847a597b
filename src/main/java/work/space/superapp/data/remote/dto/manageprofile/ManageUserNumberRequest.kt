/*
 * Serializable request body that sends a nullable list of UserNumberListRequest entries under the
 * JSON key manageProfilesRequests, not numberList.
 */
package work.space.superapp.data.remote.dto.manageprofile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ManageUserNumberRequest(
    @SerialName("manageProfilesRequests")
    val numberList: List<UserNumberListRequest>?,
)
