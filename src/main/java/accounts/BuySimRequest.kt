/*
 * Holds six string values, page number and charge bounds included, for serialization; none has a
 * default, so decoding needs every key present.
 */
package accounts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("work.space.superapp.data.remote.dto.shop.request.bridavex_connection.BuySimRequest")
public data class BuySimRequest(
    public val choice: String,
    public val option: String,
    public val minCharges: String,
    public val maxCharges: String,
    public val pageNumber: String,
    public val category: String,
) {
    public companion object
}
