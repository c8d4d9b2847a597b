/*
 * Pairs a title string with its value; both are required and non-null.
 */
package app.sync

data class OTPVerificationData(
    val titleFromTranslation: String,
    val value: String,
)
