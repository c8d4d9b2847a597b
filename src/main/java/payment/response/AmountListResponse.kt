/*
 * Holds a single nullable amountList string, encoded through AmountListResponseSerializer.
 */
package payment.response

import app.request.BaseDetailItem
import kotlinx.serialization.Serializable

@Serializable(with = AmountListResponseSerializer::class)
data class AmountListResponse(
    val amountList: String?
) : BaseDetailItem()
