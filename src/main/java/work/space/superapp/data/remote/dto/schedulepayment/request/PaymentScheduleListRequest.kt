/*
 * Serializable request whose sole field is a nullable msisdn.
 */
package work.space.superapp.data.remote.dto.schedulepayment.request

import kotlinx.serialization.Serializable

@Serializable
data class PaymentScheduleListRequest(
    val msisdn: String?
)
