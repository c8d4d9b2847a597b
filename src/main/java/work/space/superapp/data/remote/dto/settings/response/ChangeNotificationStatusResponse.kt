/*
 * Holds a server reply with a nullable status string, exposed to domain code as a
 * ChangeNotificationStatusEntity.
 */
package work.space.superapp.data.remote.dto.settings.response

import kotlinx.serialization.Serializable
import work.space.superapp.domain.models.settings.response.ChangeNotificationStatusEntity

@Serializable
data class ChangeNotificationStatusResponse(
    override val status: String?
): ChangeNotificationStatusEntity()
