/*
 * Serializable request carrying a single nullable msisdn. Its explicit serial name stays fixed
 * even if the Kotlin package is renamed.
 */
package schedulepayment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("work.space.superapp.data.remote.dto.schedulepayment.request.PaymentScheduleListRequest")
public data class PaymentScheduleListRequest(
  public val msisdn: String?,
) {
  public companion object
}
