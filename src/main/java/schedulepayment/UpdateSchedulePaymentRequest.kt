/*
 * Serializable request carrying the editable fields of one schedule, all as nullable strings.
 * Amount, dates and frequency stay text, so no number or date parsing or validation happens in
 * this type.
 */
package schedulepayment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("work.space.superapp.data.remote.dto.schedulepayment.request.UpdateSchedulePaymentRequest")
public data class UpdateSchedulePaymentRequest(
  public val schedulerId: String?,
  public val status: String?,
  public val msisdn: String?,
  public val schedularAmount: String?,
  public val walletMsisdn: String?,
  public val walletType: String?,
  public val scheduleName: String?,
  public val executionDate: String?,
  public val frequency: String?,
  public val expiryDate: String?,
  public val savedCardId: String?,
) {
  /**
   * The empty companion gives a receiver for extension functions declared elsewhere.
   */
  public companion object
}
