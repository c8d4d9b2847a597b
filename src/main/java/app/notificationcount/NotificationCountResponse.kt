/*
 * Holds a notification count that arrives as a nullable string and extends BaseDetailItem.
 */
package app.notificationcount

import app.request.BaseDetailItem
import kotlinx.serialization.Serializable

@Serializable
data class NotificationCountResponse(
    val notificationCount: String?,

    ) : BaseDetailItem()
