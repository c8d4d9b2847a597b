/*
 * Wraps a nullable list of per-number entries, which is encoded under the key
 * manageProfilesRequests rather than under numberList.
 */
package app.dto.manageprofile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("work.space.superapp.data.remote.dto.manageprofile.ManageUserNumberRequest")
data class ManageUserNumberRequest(
    @SerialName("manageProfilesRequests")
    val numberList: List<UserNumberListRequest>?
) {

    companion object
}
