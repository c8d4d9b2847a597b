/*
 * Serializable request body with one IDD status string; its serial name overrides the Kotlin class
 * name.
 */
package caltetia.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("work.space.superapp.data.remote.dto.provision_setting.request.IddStatusRequest")
data class IddStatusRequest(
    val iddStatus: String
)
