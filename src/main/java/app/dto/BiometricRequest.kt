/*
 * Serializable request body holding two required non-null strings: an identifier and an msisdn.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("work.space.superapp.data.remote.dto.login.biometric.BiometricRequest")
data class BiometricRequest(
    val identifier: String,
    val msisdn: String,
)
