/*
 * Serializable request pairing a cnic with an accountId, both required non-null strings, under a
 * fixed serial name.
 */
package dto.login.verification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("work.space.superapp.data.remote.dto.login.verification.CnicVerificationRequest")
public data class CnicVerificationRequest(val cnic: String, val accountId: String)
