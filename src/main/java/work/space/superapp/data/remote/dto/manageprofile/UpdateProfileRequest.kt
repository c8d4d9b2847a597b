/*
 * Holds six profile fields as one kotlinx-serializable body; every field is a non-null String, so
 * callers must supply each one.
 */
package work.space.superapp.data.remote.dto.manageprofile

import kotlinx.serialization.Serializable

@Serializable
data class UpdateProfileRequest(
    val loginId: String,
    val email: String,
    val avatar: String,
    val nickname: String,
    val contactNumber: String,
    val location: String
) {
    companion object
}
