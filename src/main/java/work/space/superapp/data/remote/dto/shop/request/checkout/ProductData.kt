/*
 * Describes one cart product as a kotlinx-serializable record, with its prices and charges kept as
 * strings and its add-ons nested as AddOnData entries.
 */
package work.space.superapp.data.remote.dto.shop.request.checkout

import kotlinx.serialization.Serializable

/**
 * None of the nullable fields has a default, so each must still be passed to the constructor, even
 * when its value is null.
 */
@Serializable
data class ProductData(
    val cartId:String,
    val productId:String,
    val productName:String,
    val productPrice:String,
    val installationCharges:String,
    val deliveryType :String,
    val totalAmount: String,
    val category: String,
    val deliveryCharges:String,
    val billingType:String,
    val addonItems: List<AddOnData>,
    val ecareNameEn: String?,
    val ecareNameUr: String?,
    val deviceModal: String?,
    val deviceCompany: String?,
    val motherName: String?,
    val dateOfBirth: String?,

)
