/*
 * Describes one product line of a tracked order for kotlinx.serialization; every field is
 * nullable, and prices and charges are kept as strings rather than numbers.
 */
package work.space.superapp.data.remote.dto.shop.track_order

import kotlinx.serialization.Serializable
import o.handleLink

/**
 * Each property overrides a member of handleLink, so renaming one means changing it there too, and
 * with no SerialName annotations the property names are also the JSON keys.
 */
@Serializable
data class TrackOrderProductItemResponse(
    override val productId: String?,
    override val productName: String?,
    override val productPrice: String?,
    override val totalAmount: String?,
    override val deliveryCharges: String?,
    override val installationCharges: String?,
    override val billingType: String?,
    override val cartId: String?,
    override val deliveryType: String?,
    override val category: String?,
    override val addonItems: List<TrackOrderAddOnItemResponse>?
) : handleLink()
