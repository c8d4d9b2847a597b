/*
 * Serializable request that carries one required login ID string under the key loginId.
 */
package app.dto.manageprofile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("work.space.superapp.data.remote.dto.manageprofile.UnTelmeToRequest")
data class UnTelmeToRequest(
    @SerialName("loginId")
    val loginId: String
) {
    companion object
}
