/*
 * Serializable request naming a scheduler and its wallet. Every field is nullable and has no
 * default, so callers must pass all three explicitly.
 */
package schedulepayment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("work.space.superapp.data.remote.dto.schedulepayment.request.DeleteSchedulePaymentRequest")
public data class DeleteSchedulePaymentRequest(
  public val schedulerId: String?,
  public val walletId: String?,
  public val walletMsisdn: String?,
) {
  public companion object
}
