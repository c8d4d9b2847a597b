/*
 * Carries a login ID with an avatar, nickname and use-case string as one serializable request; all
 * four fields are required, non-null strings.
 */
package app.dto.manageprofile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("work.space.superapp.data.remote.dto.manageprofile.LinkedNewNumberRequest")
data class LinkedNewNumberRequest(
    @SerialName("loginId")
    val loginId: String,
    @SerialName("avatar")
    val avatar: String,
    @SerialName("nickname")
    val nickname: String,
    @SerialName("usecase")
    val usecase: String
) {
    companion object
}
