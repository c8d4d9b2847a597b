/*
 * Adds an OTP-screen transfer record to a navigation argument map. The constructor's transfer
 * fields, the view model's timestamp as tnxDate, and its languageFlow value as transCategory are
 * built into an OTPScreenTransferData. That object is serialised to a JSON string with the lazily
 * supplied Json and stored under the "OTPScreenTransferData" key.
 */
package app.contactinfo

import navigation.dto.OTPScreenTransferData
import kotlinx.serialization.json.Json

class TransferDataMapper(
    val viewModel: ContactDetailsViewModel,
    val tranReference: String,
    val fromAccount: String,
    val toAccount: String,
    val debitAmount: String,
    val debitCurrency: String,
    val userRefNo: String,
    val narration: String,
    val priceAmt: String,
    val priceCurrency: String,
    val errorMsg: String,
    val errorCode: String,
    val jsonLazy: Lazy<Json>,
) : (MutableMap<String, Any?>) -> MutableMap<String, Any?> {
    /**
     * Mutates and returns the same map, so other entries are kept and an earlier value under this
     * key is replaced.
     */
    override fun invoke(map: MutableMap<String, Any?>): MutableMap<String, Any?> = map.apply {
        // jsonLazy.value creates the Json instance on first use. tnxDate and transCategory are
        // read when the mapper runs, not when it is built, and the String cast throws if
        // languageFlow holds null or a non-String.
        this@TransferDataMapper.jsonLazy.value.let { json ->
            put(
                "OTPScreenTransferData",
                json.encodeToString(
                    OTPScreenTransferData.serializer(),
                    OTPScreenTransferData(
                        tranReference = tranReference,
                        tnxDate = viewModel.timestamp.toString(),
                        fromAccount = fromAccount,
                        toAccount = toAccount,
                        debitAmount = debitAmount,
                        debitCurrency = debitCurrency,
                        userRefNo = userRefNo,
                        transCategory = viewModel.languageFlow.value as String,
                        narration = narration,
                        priceAmt = priceAmt,
                        priceCurrency = priceCurrency,
                        errorMsg = errorMsg,
                        errorCode = errorCode,
                    ),
                )
            )
        }
    }
}
