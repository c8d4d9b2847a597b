/*
 * Describes a notification offer decoded by kotlinx.serialization, mapping snake_case keys onto
 * properties.
 */
package work.space.superapp.data.remote.dto.offerspromotion.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so missing keys still decode without error.
 */
@Serializable
data class NotificationOfferModel (
    var identifier : String? = null,
    @SerialName("notification_type")
    var notificationType : String? = null,
    @SerialName("notification_title")
    var notificationTitle : String?       = null,
    var weblink : String?             = null,
    @SerialName("offer_id")
    var offerId : String?             = null

)
