package app.checkout.model

import kotlinx.serialization.Serializable
import shop.dto.CartProductResponse
import shop.dto.BridavexCheckOutCityListItemResponse
import dto.shop.bridavex_connection.BuySimItemResponse

/**
 * Every field has a default, so an empty instance can be built and decoding tolerates absent keys.
 * Amounts and prices are kept as strings. Option starts at "1" while the other strings start
 * empty.
 */
@Serializable
 data class BridavexConnectionCheckoutData(
    val choice: String = "",
    val option: String = "1",
    val minCharges: String = "",
    val maxCharges: String = "",
    val name: String = "",
    val cnic: String = "",
    val deliveryType: String = "",
    val deliveryTypeName: String = "",
    val selectedCity: String = "",
    val contactNumber: String = "",
    val email: String = "",
    val deliveryCharges: String = "",
    val totalAmount: String = "",
    val deliveryAddress: String = "",
    val selectedCityList: BridavexCheckOutCityListItemResponse? = null,
    val selectedNumberEntity: BuySimItemResponse? = null,
    val selectedOfferName: String = "",
    val selectedOfferEcareNameEn: String = "",
    val selectedOfferEcareNameUr: String = "",
    val technology: String = "",
    val selectedOfferPrice: String = "",
    val selectedOfferId: String = "",
    val selectedNumber: String = "",
    val selectedNumberPrice: String = "",
    val selectedPaymentMethod: String = "",
    val savedCardItemEntity: CartProductResponse? = null,
    val selectedOfferCategory: String? = null,
    val productId: String? = null,
    val packageId: String? = null
)
