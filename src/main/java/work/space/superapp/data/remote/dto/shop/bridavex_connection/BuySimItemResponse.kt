/*
 * Serializable data for one buyable SIM number, with its actual and discounted prices and discount
 * label text and colour, all nullable and overriding BuySimItemModel's fields.
 */
package work.space.superapp.data.remote.dto.shop.bridavex_connection

import kotlinx.serialization.Serializable
import model.BuySimItemModel

@Serializable
data class BuySimItemResponse(
    override val isDiscounted: Boolean?,
    override val msisdn: String?,
    override val actualPrice: String?,
    override val discountedPrice: String?,
    override val discountLblText: String?,
    override val discountLblColour: String?
) : BuySimItemModel() {
    /**
     * Already the response type, so it returns itself rather than a copy.
     */
    override fun toResponse(): BuySimItemResponse? {
        return this
    }
}
