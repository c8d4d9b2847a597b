/*
 * Request body that pairs a notification id with a status string; both are required.
 */
package app.notification2

import kotlinx.serialization.Serializable

@Serializable
data class NotificationStatusRequest(
    val notificationId: String,
    val status: String
)
