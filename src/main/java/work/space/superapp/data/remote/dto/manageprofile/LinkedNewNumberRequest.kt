/*
 * Serializable payload carrying a loginId, avatar, nickname and usecase, each a required non-null
 * string.
 */
package work.space.superapp.data.remote.dto.manageprofile

import kotlinx.serialization.Serializable

@Serializable
data class LinkedNewNumberRequest(
    val loginId: String,
    val avatar: String,
    val nickname: String,
    val usecase:String
)
