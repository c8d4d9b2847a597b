package app.sync

import app.payment4.StringResources

/**
 * The no-argument constructor reads the delivery label through StringResources.getInstance(), so
 * those resources must be reachable.
 */
data class UserData(
    val selectedNumber: String,
    val dob: String,
    val cnic: String,
    val name: String,
    val deliveryOption: String,
    val email: String,
    val motherName: String,
    val selectedCity: String,
    val selectedArea: String,
    val deliveryCharges: String,
    val deliveryAddress: String
) {
    // Empty fields; the delivery option starts with the text looked up for the select-delivery label
    constructor() : this("", "", "", "", StringResources.getInstance().getString("DUPLICATE_SIM_SCREEN_lbl_select_delivery"), "", "", "", "", "", "")
}
