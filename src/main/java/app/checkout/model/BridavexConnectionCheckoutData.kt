/*
 * Holds the whole state of a SIM connection checkout as one serializable value whose fields are
 * plain strings except four nullable ones. The secondary constructor builds it from a decoder's
 * raw results plus a bit mask of the elements it actually read. The top-level copy overload maps a
 * positional argument list onto named fields and leaves the fields it does not take at the
 * receiver's values.
 */
package app.checkout.model

import kotlinx.serialization.Serializable
import shop.dto.CartProductResponse
import shop.dto.BridavexCheckOutCityListItemResponse
import dto.shop.bridavex_connection.BuySimItemResponse

/**
 * Each string field defaults to an empty string except option, which defaults to "1", and the
 * seven nullable fields default to null. In the decoding constructor, bit n matches the nth
 * declared field. For example, seen = 3 keeps choice and option and sets name to an empty string.
 * A set bit with a null argument throws NullPointerException through !!. Bits 16384 and 32768 are
 * never tested, so selectedCityList and selectedNumberEntity pass through as given. In the copy
 * overload, productId fills both productId and selectedOfferId. Null deliveryTypeName,
 * selectedNumber, selectedPaymentMethod and deliveryCharges become empty strings. Choice, option,
 * both charge fields, totalAmount, technology, the two ecare names and selectedNumberPrice keep
 * the receiver's values.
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
) {
    /**
     * The decoding constructor BridavexConnectionCheckoutDataSerializer calls: bit n of seen marks
     * element n as read, and a string element that was not read takes its default. The nullable
     * elements are null unless read.
     */
    constructor(
        seen: Int,
        choice: String?,
        option: String?,
        minCharges: String?,
        maxCharges: String?,
        name: String?,
        cnic: String?,
        deliveryType: String?,
        deliveryTypeName: String?,
        selectedCity: String?,
        contactNumber: String?,
        email: String?,
        deliveryCharges: String?,
        totalAmount: String?,
        deliveryAddress: String?,
        selectedCityList: BridavexCheckOutCityListItemResponse?,
        selectedNumberEntity: BuySimItemResponse?,
        selectedOfferName: String?,
        selectedOfferEcareNameEn: String?,
        selectedOfferEcareNameUr: String?,
        technology: String?,
        selectedOfferPrice: String?,
        selectedOfferId: String?,
        selectedNumber: String?,
        selectedNumberPrice: String?,
        selectedPaymentMethod: String?,
        savedCardItemEntity: CartProductResponse?,
        selectedOfferCategory: String?,
        productId: String?,
        packageId: String?
    ) : this(
        if ((seen and 1) == 0) "" else choice!!,
        if ((seen and 2) == 0) "1" else option!!,
        if ((seen and 4) == 0) "" else minCharges!!,
        if ((seen and 8) == 0) "" else maxCharges!!,
        if ((seen and 16) == 0) "" else name!!,
        if ((seen and 32) == 0) "" else cnic!!,
        if ((seen and 64) == 0) "" else deliveryType!!,
        if ((seen and 128) == 0) "" else deliveryTypeName!!,
        if ((seen and 256) == 0) "" else selectedCity!!,
        if ((seen and 512) == 0) "" else contactNumber!!,
        if ((seen and 1024) == 0) "" else email!!,
        if ((seen and 2048) == 0) "" else deliveryCharges!!,
        if ((seen and 4096) == 0) "" else totalAmount!!,
        if ((seen and 8192) == 0) "" else deliveryAddress!!,
        selectedCityList,
        selectedNumberEntity,
        if ((seen and 65536) == 0) "" else selectedOfferName!!,
        if ((seen and 131072) == 0) "" else selectedOfferEcareNameEn!!,
        if ((seen and 262144) == 0) "" else selectedOfferEcareNameUr!!,
        if ((seen and 524288) == 0) "" else technology!!,
        if ((seen and 1048576) == 0) "" else selectedOfferPrice!!,
        if ((seen and 2097152) == 0) "" else selectedOfferId!!,
        if ((seen and 4194304) == 0) "" else selectedNumber!!,
        if ((seen and 8388608) == 0) "" else selectedNumberPrice!!,
        if ((seen and 16777216) == 0) "" else selectedPaymentMethod!!,
        savedCardItemEntity,
        selectedOfferCategory,
        productId,
        packageId
    )
}

/**
 * The copy the cart's SIM checkout (cart.ui.CartCategoryLoadLambda) makes, with the 23 positional fields of another version
 * of this class: each lands in this version's field of the same meaning; the add-on's name, description, picture and
 * price have no field here and are not kept.
 */
fun BridavexConnectionCheckoutData.copy(
    contactNumber: String, name: String, email: String, selectedCityList: BridavexCheckOutCityListItemResponse?,
    deliveryAddress: String, cnic: String, deliveryType: String, deliveryTypeName: String?, selectedCity: String,
    selectedNumberEntity: BuySimItemResponse?, selectedNumber: String?, addOnName: String, addOnDescription: String,
    addOnImageUrl: String, addOnPrice: String, productId: String, selectedOfferName: String, selectedOfferPrice: String,
    selectedPaymentMethod: String?, savedCardItemEntity: CartProductResponse?, selectedOfferCategory: String,
    packageId: String?, deliveryCharges: String?,
) = copy(
    contactNumber = contactNumber, name = name, email = email, selectedCityList = selectedCityList,
    deliveryAddress = deliveryAddress, cnic = cnic, deliveryType = deliveryType, deliveryTypeName = deliveryTypeName ?: "",
    selectedCity = selectedCity, selectedNumberEntity = selectedNumberEntity, selectedNumber = selectedNumber ?: "",
    productId = productId, selectedOfferId = productId, selectedOfferName = selectedOfferName,
    selectedOfferPrice = selectedOfferPrice, selectedPaymentMethod = selectedPaymentMethod ?: "",
    savedCardItemEntity = savedCardItemEntity, selectedOfferCategory = selectedOfferCategory, packageId = packageId,
    deliveryCharges = deliveryCharges ?: "",
)
