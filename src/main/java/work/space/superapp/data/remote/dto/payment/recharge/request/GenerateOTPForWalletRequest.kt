/*
 * Serializable request body carrying wallet type, wallet MSISDN, use case and terms value, each as
 * a plain string.
 */
package work.space.superapp.data.remote.dto.payment.recharge.request

import kotlinx.serialization.Serializable

@Serializable
data class GenerateOTPForWalletRequest(
    val walletType: String,
    val walletMsisdn: String,
    val useCase: String,
    val termsCond: String,
)
