/*
 * Carries broadband checkout form input as one immutable value.
 */
package work.space.superapp.presentation.activities.user.dashboard.shop.data

/**
 * Every field is a non-null String; user-entered fields default to blank, while step, city, area
 * and payment method start preset.
 */
data class BroadBandCheckOutData(
    val stepNumber: String = "1",
    val stepTitle: String = "CHECKOUT_SCREEN_lbl_personal_details",
    val name: String = "",
    val contactNumber: String = "",
    val additionalComments: String = "",
    val email: String = "",
    val cnic: String = "",
    val selectedCity: String = "Islamabad",
    val selectedArea: String = "G9",
    val comments: String = "",
    val selectedPaymentMethod: String = "CreditCard",
)
