/*
 * Bundles a login ID with an email, avatar, nickname, contact number and location as one
 * serializable request; every field is a required, non-null string.
 */
package app.dto.manageprofile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("work.space.superapp.data.remote.dto.manageprofile.UpdateProfileRequest")
data class UpdateProfileRequest(
    @SerialName("loginId")
    val loginId: String,
    @SerialName("email")
    val email: String,
    @SerialName("avatar")
    val avatar: String,
    @SerialName("nickname")
    val nickname: String,
    @SerialName("contactNumber")
    val contactNumber: String,
    @SerialName("location")
    val location: String
) {
    companion object
}
