/*
 * Serializable cart product record that fills every field of the CartProduct contract with
 * nullable values, prices and coordinates kept as strings, and nested add-on responses.
 */
package work.space.superapp.data.remote.dto.shop

import kotlinx.serialization.Serializable
import model.CartProduct

/**
 * Every field is nullable but has no default, so with default Json settings a missing key fails
 * decoding, while an explicit null is accepted.
 */
@Serializable
data class CartProductResponse(
    override val productId: String?,
    override val productName: String?,
    override val productPrice: String?,
    override val totalAmount: String?,
    override val addonItems: List<CartAddOnResponse>?,
    override val cartId: String?,
    override val deliveryCharges: String?,
    override val deliveryType: String?,
    override val category: String?,
    override val installationCharges: String?,
    override val billingType: String?,
    override val categoryLabel: String?,
    override val latitude: String?,
    override val longitude: String?,
    override val address: String?,
    override val ecareNameEn: String?,
    override val ecareNameUr: String?,
    override val deviceCompany: String?,
    override val deviceModal: String?,
) : CartProduct() {
    /**
     * Returns this same instance, since this type already is the response form.
     */
    override fun toResponse(): CartProductResponse = this
}
