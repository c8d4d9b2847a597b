/*
 * Holds one notification history entry decoded from a serialized response, exposing every field
 * through overrides declared by TextFieldKeyInputKt.
 */
package work.space.superapp.data.remote.dto.notification.response

import kotlinx.serialization.Serializable
import o.TextFieldKeyInputKt

/**
 * No property has a default, so default JSON decoding requires every key, though any value may be
 * null.
 */
@Serializable
data class NotificationHistoryItemResponse(
    override val bannerImage: String?,
    override val smallImage: String?,
    override val redirectionType: String?,
    override val fcmId: String?,
    override val description: String?,
    override val notificationId: String?,
    override val language: String?,
    override val msisdn: String?,
    override val title: String?,
    override val status: String?,
    override val sendTime: String?
): TextFieldKeyInputKt()
