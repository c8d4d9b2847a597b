/*
 * Serializable request body carrying three nullable string values.
 */
package work.space.superapp.data.remote.dto.base

import kotlinx.serialization.Serializable

@Serializable
data class BaseRequest(
    val requestConfig: String?,
    val requestString: String?,
    val timeStamp: String?
)
