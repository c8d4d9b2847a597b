/*
 * Gathers the values of a digital wallet payment and, when build is called, maps each one by name
 * into a DigitalWalletRequest. All twenty-three values are strings. Only fromCms has a default,
 * "false", so every other argument must be passed at construction.
 */
package app.wallet

import base.HeadersBuilder
import recharge.request.DigitalWalletRequest

data class DigitalWalletModel(
    val walletType: String,
    val ecareNameEn: String,
    val ecareNameUr: String,
    val payCellNo: String,
    val operationType: String,
    val subtype:String,
    val vasId: String,
    val rechargeType: String,
    val product: String,
    val amount: String,
    val totalAmount: String,
    val walletMsisdn: String,
    val walletOtp: String,
    val ptclPaymentType: String,
    val ptclNo: String,
    val ptclAccountId: String,
    val ptclInvoice: String,
    val token: String,
    val termsCond: String,
    val packetType: String,
    val fromCms: String = "false",
    val cnic: String,
    val useCase: String
) : HeadersBuilder() {
    /**
     * No checks or conversions happen here: the amounts, OTP and token reach the request exactly
     * as given, so any formatting must be done before this model is built.
     */
    override fun build(): Any {
        // Named arguments keep each value tied to its field even where the request's parameter
        // order differs.
        return DigitalWalletRequest(
            walletType = walletType,
            ecareNameEn = ecareNameEn,
            ecareNameUr = ecareNameUr,
            payCellNo = payCellNo,
            operationType = operationType,
            subtype = subtype,
            vasId = vasId,
            rechargeType = rechargeType,
            product = product,
            amount = amount,
            totalAmount = totalAmount,
            walletMsisdn = walletMsisdn,
            walletOtp = walletOtp,
            ptclPaymentType = ptclPaymentType,
            ptclNo = ptclNo,
            ptclAccountId = ptclAccountId,
            ptclInvoice = ptclInvoice,
            token = token,
            termsCond = termsCond,
            packetType = packetType,
            fromCms = fromCms,
            cnic = cnic,
            useCase = useCase
        )
    }
}
