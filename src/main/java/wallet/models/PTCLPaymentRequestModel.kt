/*
 * Gathers every field of a PTCL bill payment into one immutable value. It has no parent class and
 * no toRequest, so callers read its properties directly.
 */
package wallet.models

import app.crypto.CryptoUtil

/**
 * Defaults cover channel, currency, cvv and transactionMode, and set both totals to "200".
 * requestFrom is lowercased to "ptcl" at construction, and the remaining optional fields default
 * to empty strings. Because baseURL has a default, CryptoUtil.getString runs for each instance
 * built without an explicit URL.
 */
data class PTCLPaymentRequestModel(
    // the base URL is kept encrypted and decoded on construction
    val baseURL: String = CryptoUtil.getString("wbTKMNUSrgnnq1QhXK5It5HrWjwy7cDa8M/dhJcBgAjFMFZg23Tjz6+vASn3nujOn/bCKDq6tINES6GGOoeCqkRqu2Lno33SB3gma6Swi/eQqDZ3zMd3X8treW+DBrmWByAgw2Eo43ia/co="),
    val requestType: String,
    val amount: String,
    val recurrencePayment: String,
    val orderName: String,
    val deviceId: String,
    val orderInfo: String,
    val productType: String,
    val type: String,
    val cellNo: String,
    val serviceType: String,
    val totalAmount: String,
    val billType: String,
    val channel: String = "android",
    val cData: String = "",
    val requestFrom: String = "PTCL".lowercase(),
    val totalAmountForWeb: String = "200",
    val totalBill: String = "200",
    val name: String,
    val orderInfo2: String,
    val orderInfo3: String,
    val currency: String = "PKR",
    val paymentMethod: String,
    val token: String,
    val cardMask: String,
    val cardType: String,
    val cvv: String = "100",
    val category: String,
    val transactionMode: String = "cr/dr",
    val ecare_name_en: String="",
    val ecare_name_ur: String="",
    val orderId : String="",
    val offerId: String=""
)
