/*
 * Holds four nullable lists of type and value pairs. TransactionFilterResponseSerializer
 * serializes it and takes its list serializers from the companion below.
 */
package payment.response

import app.api.ApiModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlin.LazyThreadSafetyMode

@Serializable(with = TransactionFilterResponseSerializer::class)
data class TransactionFilterResponse(
    val overview: List<TransactionFilterOverviewResponse>?,
    val paymentMethod: List<TransactionFilterOverviewResponse>?,
    val category: List<TransactionFilterOverviewResponse>?,
    val scheduleCategory: List<TransactionFilterOverviewResponse>?
) : ApiModel() {
    companion object {
        /**
         * One lazily built list serializer per property, indexed 0 overview, 1 paymentMethod, 2
         * category and 3 scheduleCategory. PUBLICATION mode lets threads race to build one but
         * keeps a single published instance.
         */
        val lazySerializers: Array<Lazy<KSerializer<List<TransactionFilterOverviewResponse>>>> = arrayOf(
                lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(TransactionFilterOverviewResponse.serializer()) },
                lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(TransactionFilterOverviewResponse.serializer()) },
                lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(TransactionFilterOverviewResponse.serializer()) },
                lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(TransactionFilterOverviewResponse.serializer()) }
        )
    }
}
