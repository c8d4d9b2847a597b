/*
 * A serializable body with three nullable String fields, so callers may pass null for any of them.
 */
package work.space.superapp.data.remote.dto.manageprofile

import kotlinx.serialization.Serializable

@Serializable
data class UserNumberListRequest(
    val msisdn: String?,
    val sortOrder: String?,
    val isPinned: String?
) {
    companion object
}
