/*
 * Serializable key-value pair; either field may be missing, defaulting to null.
 */
package work.space.superapp.data.remote.dto.deeplink

import kotlinx.serialization.Serializable

@Serializable
data class DeeplinkParameter(
    val parameterKey: String? = null,
    val parameterValue: String? = null,
)
