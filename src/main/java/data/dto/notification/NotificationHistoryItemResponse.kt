/*
 * An eleven-field record of nullable strings that subclasses BaseDetailItem; its serializer writes
 * every field and fails decoding whenever any key is absent.
 */
package data.dto.notification

import kotlinx.serialization.Serializable
import app.request.BaseDetailItem

@Serializable(with = NotificationHistoryItemResponseSerializer::class)
data class NotificationHistoryItemResponse(val bannerImage : kotlin.String?, val smallImage : kotlin.String?, val redirectionType : kotlin.String?, val fcmId : kotlin.String?, val description : kotlin.String?, val notificationId : kotlin.String?, val language : kotlin.String?, val msisdn : kotlin.String?, val title : kotlin.String?, val status : kotlin.String?, val sendTime : kotlin.String?): BaseDetailItem()
