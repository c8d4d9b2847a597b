/*
 * Serializable request carrying an optional app version, serialized under the key appversion.
 */
package work.space.superapp.data.remote.dto.checkappupdate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CheckAppUpdateRequest(
    @SerialName("appversion") val appVersion: String? = null
)
