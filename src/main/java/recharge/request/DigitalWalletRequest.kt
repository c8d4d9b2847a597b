/*
 * Holds the 23 string fields of a wallet payment request. When decoding, every field must be
 * present except fromCms, which falls back to "false". When encoding, fromCms is left out while it
 * equals "false", unless the format encodes defaults.
 */
package recharge.request

import kotlinx.serialization.Serializable

/**
 * Serialization goes through DigitalWalletRequestSerializer, whose element indexes 0 to 22 follow
 * this constructor's parameter order.
 */
@Serializable(with = DigitalWalletRequestSerializer::class)
data class DigitalWalletRequest(
    val walletType: String,

    val ecareNameEn: String,

    val ecareNameUr: String,

    val payCellNo: String,

    val operationType: String,

    val subtype: String,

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

    val useCase: String,
)
