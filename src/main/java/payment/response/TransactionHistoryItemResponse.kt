/*
 * Holds one transaction history entry made only of nullable fields, encoded by
 * TransactionHistoryItemResponseSerializer instead of a generated serializer. The companion
 * supplies per-index child serializers to that serializer, and label() gives productType to the
 * NamedApi base.
 */
package payment.response

import app.api.NamedApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = TransactionHistoryItemResponseSerializer::class)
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
     * Yields null whenever productType is null.
     */
    override fun label(): String? = productType

    companion object {
        /** Child serializers by element index, read by TransactionHistoryItemResponseSerializer; only attributesList (13) has one. */
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOfNulls<Lazy<KSerializer<*>>>(19).also {
            // Index 13 is attributesList's constructor position, and size 19 is the property
            // count. PUBLICATION mode lets concurrent first reads each build a list serializer,
            // but only one gets kept.
            it[13] = lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) }
        }
    }
}
