/*
 * Holds the four required string fields of a wallet OTP request, handled by its custom serializer.
 */
package recharge.request

import kotlinx.serialization.Serializable

@Serializable(with = GenerateOTPForWalletRequestSerializer::class)
data class GenerateOTPForWalletRequest(
    val walletType: String,

    val walletMsisdn: String,

    val useCase: String,

    val termsCond: String,
)
