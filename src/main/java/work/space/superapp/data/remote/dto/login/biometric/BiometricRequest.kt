/*
 * Kotlinx-serializable payload pairing an identifier with an msisdn for biometric login.
 */
package work.space.superapp.data.remote.dto.login.biometric

import kotlinx.serialization.Serializable

@Serializable
data class BiometricRequest(
    val identifier: String,
    val msisdn: String
)
