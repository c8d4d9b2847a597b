/*
 * Holds graph start and end values as nullable strings plus an optional list of GraphDataResponse
 * points; TransactionHistoryGraphResponseSerializer encodes it, reading start_amount under the key
 * "start amount".
 */
package payment.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = TransactionHistoryGraphResponseSerializer::class)
data class TransactionHistoryGraphResponse (
    @SerialName("start amount")
    val start_amount: String?,
    val startMonth: String?,
    val endAmount: String?,
    val endMonth: String?,
    val graphData: List<GraphDataResponse>?
): app.api.ApiSchema() {

    /**
     * The serializer reads slot 4 with !!, so that slot must stay non-null and at graphData's
     * index.
     */
    companion object {
        /**
         * Serializers of the properties that are not plain strings, by element index, built on first use.
         */
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            null,
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(GraphDataResponse.serializer()) }
        )
    }
}
