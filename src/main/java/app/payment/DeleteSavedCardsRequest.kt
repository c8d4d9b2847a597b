/*
 * Carries five required, non-null strings for deleting a saved card, each under the key named in
 * its @SerialName. No property has a default, so every value must be supplied.
 */
package app.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class DeleteSavedCardsRequest(
    @SerialName("savedCardId")
    public val savedCardId: String,
    @SerialName("cardType")
    public val cardType: String,
    @SerialName("walletMsisdn")
    public val walletMsisdn: String,
    @SerialName("walletType")
    public val walletType: String,
    @SerialName("tokenNumber")
    public val tokenNumber: String
)
