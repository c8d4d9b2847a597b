/*
 * Decodes a notification history payload: the JSON key notificationHistoryLists fills the list
 * property overridden from ListResponse, which may be null.
 */
package work.space.superapp.data.remote.dto.notification.response

import base.ListResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NotificationHistoryResponse(
    @SerialName("notificationHistoryLists")
    override val list: List<NotificationHistoryItemResponse>?
) : ListResponse()
