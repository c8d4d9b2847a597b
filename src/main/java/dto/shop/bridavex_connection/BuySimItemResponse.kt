/*
 * A data holder with six nullable values, all strings except one Boolean, read from and written to
 * keys of the same names through BuySimItemResponseSerializer.
 */
package dto.shop.bridavex_connection

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.request.BaseDetailItem

/**
 * Every property may be null, yet each key must still be present when decoded.
 */
@Serializable(with = BuySimItemResponseSerializer::class)
data class BuySimItemResponse(
    @SerialName("isDiscounted") val isDiscounted: Boolean?,
    @SerialName("msisdn") val msisdn: String?,
    @SerialName("actualPrice") val actualPrice: String?,
    @SerialName("discountedPrice") val discountedPrice: String?,
    @SerialName("discountLblText") val discountLblText: String?,
    @SerialName("discountLblColour") val discountLblColour: String?,
) : BaseDetailItem()
