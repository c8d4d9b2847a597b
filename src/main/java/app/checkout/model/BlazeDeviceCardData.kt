/*
 * Three display strings for a device package card, kept as plain text.
 */
package app.checkout.model

data class BlazeDeviceCardData(
    val addPackageTitle: String,
    val viewMore: String,
    val learnMoreBtn: String,
    val chooseBtn: String,
)
