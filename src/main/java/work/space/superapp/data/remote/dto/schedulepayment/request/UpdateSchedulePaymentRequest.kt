/*
 * Holds the values for updating a scheduled payment as nullable strings, for kotlinx.serialization
 * to encode.
 */
package work.space.superapp.data.remote.dto.schedulepayment.request

import kotlinx.serialization.Serializable

@Serializable
data class UpdateSchedulePaymentRequest(
    val schedulerId: String?,
    val status: String?,
    val msisdn: String?,
    val schedularAmount: String?,
    val walletMsisdn: String?,
    val walletType: String?,
    val scheduleName: String?,
    val executionDate: String?,
    val frequency: String?,
    val expiryDate: String?,
    val savedCardId: String?
)
