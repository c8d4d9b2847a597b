/*
 * Request body holding one status string, serialized by kotlinx.serialization under the property
 * name status.
 */
package work.space.superapp.data.remote.dto.settings.request

import kotlinx.serialization.Serializable

@Serializable
data class ChangeNotificationStatueRequest(
    val status : String
)
