/*
 * Serializable request of five strings; with no SerialName annotations, each JSON key equals its
 * property name.
 */
package work.space.superapp.data.remote.dto.payment.request

import kotlinx.serialization.Serializable

@Serializable
data class DeleteSavedCardsRequest(
    val savedCardId: String,
    val cardType: String,
    val walletMsisdn: String,
    val walletType: String,
    val tokenNumber: String
)
