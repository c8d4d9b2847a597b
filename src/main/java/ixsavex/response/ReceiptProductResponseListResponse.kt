/*
 * Holds one serializable receipt line: name, price and order, all nullable strings.
 */
package ixsavex.response

import app.request.BaseDetailItem
import kotlinx.serialization.Serializable

@Serializable
data class ReceiptProductResponseListResponse(
    val name: String?,
    val price: String?,
    val order: String?
) : BaseDetailItem()
