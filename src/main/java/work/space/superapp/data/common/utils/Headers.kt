package work.space.superapp.data.common.utils

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data model holding header values.
 *
 * Every property is optional when serialized; missing properties take their defaults.
 *
 * @property network The current network identifier.
 * @property fcmID The Firebase Cloud Messaging ID.
 * @property language The app language, serialized as "savedLanguage" (defaults to "1").
 * @property isGuest Whether the user is a guest ("true" or "false").
 * @property primaryMsisdn The user's primary mobile number.
 * @property secondaryMsisdn The user's secondary mobile number.
 * @property subscriberType The subscriber type.
 * @property token The authentication token.
 * @property subToken The sub token.
 * @property segmentIds The segment IDs.
 * @property csvSegmentIds The segment IDs as CSV.
 */
@Serializable
data class Headers(
    var network: String = "",
    var fcmID: String = "",
    @SerialName("savedLanguage")
    var language: String = "1",
    var isGuest: String = "false",
    var primaryMsisdn: String = "",
    var secondaryMsisdn: String = "",
    var subscriberType: String = "",
    var token: String = "",
    var subToken: String = "",
    var segmentIds: String = "",
    var csvSegmentIds: String = "",
)
