/*
 * Holds four nullable strings with no defaults, so every constructor call must pass all four, even
 * as null.
 */
package payment.response

import app.request.BaseDetailItem
import kotlinx.serialization.Serializable

@Serializable
public data class SubscriberTypeResponse(
  public val subscriberType: String?,
  public val minimumAmount: String?,
  public val maximumAmount: String?,
  public val network: String?,
) : BaseDetailItem()
