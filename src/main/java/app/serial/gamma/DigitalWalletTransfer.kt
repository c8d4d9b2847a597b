/*
 * Holds the fields of one digital wallet transfer as nullable strings plus one nullable flag, for
 * conversion to and from serialized form by a hand-written serializer. Every property is optional:
 * a missing string defaults to the empty string and the flag defaults to false, and null stays a
 * separate value from those defaults.
 */
package app.serial.gamma

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = DigitalWalletTransferSerializer::class)
data class DigitalWalletTransfer(

    @SerialName("walletType")
    val walletType: String?="",

    @SerialName("ecareNameEn")
    val ecareNameEn: String?="",

    @SerialName("ecareNameUr")
    val ecareNameUr: String?="",

    @SerialName("payCellNo")
    val payCellNo: String?="",

    @SerialName("operationType")
    val operationType: String?="",

    @SerialName("subtype")
    val subtype: String?="",

    @SerialName("vasId")
    val vasId: String?="",

    @SerialName("rechargeType")
    val rechargeType: String?="",

    @SerialName("product")
    val product: String?="",

    @SerialName("amount")
    val amount: String?="",

    @SerialName("totalAmount")
    val totalAmount: String?="",

    @SerialName("walletMsisdn")
    val walletMsisdn: String?="",

    @SerialName("walletOtp")
    val walletOtp: String?="",

    @SerialName("ptclPaymentType")
    val ptclPaymentType: String?="",

    @SerialName("ptclNo")
    val ptclNo: String?="",

    @SerialName("ptclAccountId")
    val ptclAccountId: String?="",

    @SerialName("ptclInvoice")
    val ptclInvoice: String?="",

    @SerialName("useCase")
    val usecase: String?="",

    @SerialName("networkType")
    val networkType: String?="",

    @SerialName("subscriberType")
    val subscriberType: String?="",

    @SerialName("token")
    val token: String?="",

    @SerialName("evcCode")
    val evcCode: String?="",

    @SerialName("discountedUSSDCode")
    val discountedUSSDCode: String?="",

    @SerialName("discountedEvcCode")
    val discountedEvcCode: String?="",

    @SerialName("category")
    val category: String?="",

    @SerialName("ixroRixOffer")
    val ixroRixOffer: String?="",

    @SerialName("isAddNewWalletFlowFromPayment")
    val isAddNewWalletFlowFromPayment: Boolean? = false
)
