/*
 * Serializable request body that pairs a notification id with a status string.
 */
package work.space.superapp.data.remote.dto.notification.request

import kotlinx.serialization.Serializable

@Serializable
data class NotificationStatusRequest(
    val notificationId: String,
    val status: String
)
