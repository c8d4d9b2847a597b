/*
 * Declares a serializable card record with eight nullable string fields, each defaulting to null
 * and mutable after construction.
 */
package payment.response

import kotlinx.serialization.Serializable

@Serializable
public data class PaymentCardResponse(
  public var savedCardId: String? = null,
  public var brandName: String? = null,
  public var isPrimary: String? = null,
  public var cardId: String? = null,
  public var mask: String? = null,
  public var token: String? = null,
  public var name: String? = null,
  public var walletId: String? = null,
)
