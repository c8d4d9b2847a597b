/*
 * Serializable request carrying a single identifier string, which cannot be null.
 */
package work.space.superapp.data.remote.dto.shop.request

import kotlinx.serialization.Serializable

@Serializable
data class GetDeviceRequest(
    val identifier: String,
)
