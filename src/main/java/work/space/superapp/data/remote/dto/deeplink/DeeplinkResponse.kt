/*
 * Deeplink response body; each field defaults to null, so JSON with missing keys still decodes.
 */
package work.space.superapp.data.remote.dto.deeplink

import kotlinx.serialization.Serializable

@Serializable
data class DeeplinkResponse(
    val responseCode: String? = null,
    val responseMessage: String? = null,
    val data: DeeplinkData? = null
)
