/*
 * Carries four required, non-null strings for a card status change, each under the key named in
 * its @SerialName. isPrimary is declared as a String, not a Boolean.
 */
package app.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChangeCardStatusRequest(
    @SerialName("cardId")
    val cardId: String,
    @SerialName("isPrimary")
    val isPrimary: String,
    @SerialName("cardType")
    val cardType: String,
    @SerialName("walletMsisdn")
    val walletMsisdn: String
)
