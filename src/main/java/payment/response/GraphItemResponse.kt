/*
 * Serializable row pairing a monthName with two amounts, kept as nullable strings.
 */
package payment.response

import app.request.BaseDetailItem
import kotlinx.serialization.Serializable

@Serializable
data class GraphItemResponse(
    val otherNumberAmount: String?,
    val monthName: String?,
    val myNumberAmount: String?
) : BaseDetailItem()
