/*
 * Serializable request naming a scheduled payment by scheduler and wallet; every field is
 * nullable.
 */
package work.space.superapp.data.remote.dto.schedulepayment.request

import kotlinx.serialization.Serializable

@Serializable
data class DeleteSchedulePaymentRequest (
    val schedulerId: String?,
    val walletId: String?,
    val walletMsisdn: String?,
)
