package app.checkout.model

import kotlinx.serialization.Serializable
import shop.dto.CartProductResponse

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
