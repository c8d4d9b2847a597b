/*
 * One entry of a ManageUserNumberRequest list; msisdn, sortOrder and isPinned are nullable
 * strings, so the order and pin state are sent as JSON strings.
 */
package app.dto.manageprofile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("work.space.superapp.data.remote.dto.manageprofile.UserNumberListRequest")
data class UserNumberListRequest(
    @SerialName("msisdn")
    val msisdn: String?,
    @SerialName("sortOrder")
    val sortOrder: String?,
    @SerialName("isPinned")
    val isPinned: String?
) {
    companion object
}
