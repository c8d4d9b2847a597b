/*
 * Wraps one iddStatus string so kotlinx.serialization can encode it as an object.
 */
package work.space.superapp.data.remote.dto.provision_setting.request

import kotlinx.serialization.Serializable

@Serializable
data class IddStatusRequest(
    val iddStatus: String
)
