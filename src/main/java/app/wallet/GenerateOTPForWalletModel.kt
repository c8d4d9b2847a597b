/*
 * Holds a wallet type, a wallet number and a terms flag for an OTP request; useCase defaults to
 * "walletpayment". Build returns all four in a GenerateOTPForWalletRequest.
 */
package app.wallet

import base.HeadersBuilder
import recharge.request.GenerateOTPForWalletRequest as GenerateOtpForWalletRequest

data class GenerateOTPForWalletModel(
    val walletType:String,
    val walletMsisdn:String,
    val useCase: String = "walletpayment",
    val termsCond: String
) : HeadersBuilder() {
    override fun build(): Any {
        return GenerateOtpForWalletRequest(
            walletType = walletType,
            walletMsisdn = walletMsisdn,
            useCase = useCase,
            termsCond = termsCond
        )
    }
}
