/*
 * Holds six profile fields and copies each one by name into an UpdateProfileRequest when toRequest
 * is called.
 */
package profile.update

import app.dto.manageprofile.UpdateProfileRequest
import base.ModelHelper

data class UpdateProfileModel(
    val loginId: String,
    val email: String,
    val avatar: String,
    val nickname: String,
    val contactNumber: String,
    val location: String
) : ModelHelper(3) {
    /**
     * Named arguments keep each field tied to its matching request field even if either class's
     * parameter order changes.
     */
    override fun toRequest() =
        UpdateProfileRequest(
            loginId = loginId,
            email = email,
            avatar = avatar,
            nickname = nickname,
            contactNumber = contactNumber,
            location = location
        )
}
