/*
 * Serializable request body holding one cnic string, encoded by kotlinx.serialization under that
 * property name.
 */
package work.space.superapp.data.remote.dto.payment.recharge.request

import kotlinx.serialization.Serializable

@Serializable
data class WalletsSavedCardRequest(
    val cnic: String
)
