/*
 * Holds a user's current email and number, two update flags and optional subscriber fields as a
 * kotlinx-serializable value.
 */
package work.space.superapp.data.navigation.dto

import kotlinx.serialization.Serializable

/**
 * currentNumber, currentEmail, subscriberType and network have no defaults, so every caller must
 * supply them, even as null.
 */
@Serializable
data class OTPDataForDetailsScreen(
    val emailUpdate: String = "0",
    val numberUpdate: String = "0",
    val currentNumber: String,
    val currentEmail: String,
    val primaryMsisdn: String? = "",
    val userName: String? = "",
    val subscriberType: String?,
    val network: String?
)
