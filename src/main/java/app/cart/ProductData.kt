package app.cart

import kotlinx.serialization.Serializable

/**
 * Prices, charges and amounts are carried as strings. Only the six fields before addonItems may be null.
 */
@Serializable
data class ProductData(
    val cartId: String,
    val productId: String,
    val productName: String,
    val productPrice: String,
    val installationCharges: String,
    val deliveryType: String,
    val totalAmount: String,
    val category: String,
    val deliveryCharges: String,
    val billingType: String,

    val ecareNameEn: String?,
    val ecareNameUr: String?,
    val deviceModal: String?,
    val deviceCompany: String?,
    val motherName: String?,
    val dateOfBirth: String?,
    // Last, as every caller (PriceUpdateCoroutine, ProductDataSerializer, IxviVanAction) passes it.
    val addonItems: List<AddOnData>,
)
