/*
 * Serializable request body of four string fields.
 */
package work.space.superapp.data.remote.dto.payment.request

import kotlinx.serialization.Serializable

@Serializable
data class ChangeCardStatusRequest(
    val cardId: String,
    val isPrimary: String,
    val cardType: String,
    val walletMsisdn: String
)
