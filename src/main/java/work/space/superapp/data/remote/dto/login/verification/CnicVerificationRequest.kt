/*
 * Serializable request pairing a CNIC with an account id, both required non-null strings.
 */
package work.space.superapp.data.remote.dto.login.verification

import kotlinx.serialization.Serializable

@Serializable
data class CnicVerificationRequest(
    val cnic: String,
    val accountId: String
)
