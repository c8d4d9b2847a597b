/*
 * Holds the state of a connection checkout form as one immutable, serializable value, and adds a
 * long positional copy overload that fills part of it. Every field is text except the saved cart
 * item and the billing-address flag, so prices, totals and coordinates are carried unparsed.
 * Updates go through copy, which returns a new value. The overload's named-argument call resolves
 * to the data class's generated copy, because a member function wins over an extension, and it
 * passes only the arguments that have a matching field.
 */
package app.checkout.model

import kotlinx.serialization.Serializable
import shop.dto.CartProductResponse

/**
 * The defaults describe a fresh form: step "1" with a label key as its title, area "N/A", payment
 * method "addToBill" and the billing address shared, with all other text empty and the saved item
 * null. The overload below turns a null technology, city, date or time into "" and a null area
 * into "N/A", so it stores these default values rather than null. Fields it does not take keep the
 * receiver's values, including step, comments, payment method, coordinates and billing details.
 */
@Serializable
data class PtclConnectionCheckOutData(
    val stepNumber : String = "1",
    val stepTitle : String = "CHECKOUT_SCREEN_lbl_personal_details",
    val name : String = "",
    val contactNumber : String = "",
    val additionalComments : String = "",
    val date : String = "",
    val selectedTime : String = "",
    val selectedOfferName : String = "",
    val technology : String = "",
    val selectedOfferId : String = "",
    val selectedOfferPrice : String = "",
    val selectedAddonName : String = "",
    val selectedAddonPrice : String = "",
    val selectedAddonId : String = "",
    val installationCharges : String = "",
    val selectedCateGory : String = "",
    val email : String = "",
    val cnic : String = "",
    val selectedCity : String = "",
    val totalAmount : String = "",
    val selectedArea : String = "N/A",
    val selectedMapAddress : String = "",
    val selectedMapSecondaryAddress : String = "",
    val comments: String = "",
    val selectedPaymentMethod : String = "addToBill",
    val savedCardItemEntity : CartProductResponse ?= null,
    val type : String = "",
    val billingType : String = "",
    val latitude : String = "",
    val longitude : String = "",
    val ecareNameEn : String = "",
    val ecareNameUr : String = "",
    val sameBillingAddress : Boolean = true,
    val ecareNameEnAddsOn : String = "",
    val ecareNameUrAddsOn : String = "",
)

/**
 * The copy the cart's broadband checkout (cart.ui.CartCategoryLoadLambda) makes, with the 28 positional fields of another
 * version of this class: each lands in this version's field of the same meaning; the product's picture, code, package,
 * validity, data volume, the flag and the add-on's description and picture have no field here and are not kept.
 */
fun PtclConnectionCheckOutData.copy(
    name: String, contactNumber: String, selectedOfferName: String, technology: String?, selectedOfferId: String,
    selectedOfferPrice: String, selectedAddonName: String, selectedAddonPrice: String, selectedAddonId: String,
    installationCharges: String, selectedCateGory: String, email: String, cnic: String, selectedCity: String?,
    totalAmount: String, selectedArea: String?, productImage: String, date: String?, selectedTime: String?,
    savedCardItemEntity: CartProductResponse?, productCode: String, packageName: String, packageDetails: String,
    validity: String, dataVolume: String, flag: Boolean, addOnDescription: String, addOnImageUrl: String,
) = copy(
    name = name, contactNumber = contactNumber, selectedOfferName = selectedOfferName, technology = technology ?: "",
    selectedOfferId = selectedOfferId, selectedOfferPrice = selectedOfferPrice, selectedAddonName = selectedAddonName,
    selectedAddonPrice = selectedAddonPrice, selectedAddonId = selectedAddonId, installationCharges = installationCharges,
    selectedCateGory = selectedCateGory, email = email, cnic = cnic, selectedCity = selectedCity ?: "",
    totalAmount = totalAmount, selectedArea = selectedArea ?: "N/A", date = date ?: "", selectedTime = selectedTime ?: "",
    savedCardItemEntity = savedCardItemEntity,
)
