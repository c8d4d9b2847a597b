/*
 * Serializable receipt product that supplies BaseReceiptProduct's name, price and order, all kept
 * as nullable strings, price included.
 */
package work.space.superapp.data.remote.dto.ixsavex.response

import kotlinx.serialization.Serializable
import model.BaseReceiptProduct

@Serializable
data class ReceiptProductResponseListResponse (
    override val name : String?,
    override val price : String?,
    override val order : String?
) : BaseReceiptProduct() {
    companion object{}
}
