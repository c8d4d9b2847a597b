/*
 * Serializable response that carries the notification count as a nullable string, overriding the
 * NotificationCountData property.
 */
package work.space.superapp.data.remote.dto.dashboard.response.notificationcount

import kotlinx.serialization.Serializable
import domain.NotificationCountData

@Serializable
data class NotificationCountResponse(
    override val notificationCount: String?
): NotificationCountData()
