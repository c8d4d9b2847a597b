package payment.response

import app.api.NamedApi
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so a JSON null decodes instead of failing, and amounts stay as strings.
 */
@Serializable
data class TransactionHistoryItemResponse(
    val transactionType: String?,
    val refNo: String?,
    val msisdn: String?,
    val cardType: String?,
    val cardNo: String?,
    val amount: String?,
    val date: String?,
    val packageName: String?,
    val balanceType: String?,
    val category: String?,
    val transactionMode: String?,
    val offerId: String?,
    val time: String?,
    val attributesList: List<String>?,
    val sortId: String?,
    val dmoMainOfferPrice: String?,
    val productType: String?,
    val txnStatus: String?,
    val txnStatusLabel: String?
) : NamedApi() {
    /**
     * The label is productType, so it is null whenever that field is null.
     */
    override fun label(): String? = productType
}
