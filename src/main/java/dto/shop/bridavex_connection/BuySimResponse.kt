package dto.shop.bridavex_connection

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import response.BaseResponse

/**
 * Serialized through BuySimResponseSerializer, which takes its items serializer from
 * childSerializers below.
 */
@Serializable(with = BuySimResponseSerializer::class)
data class BuySimResponse(
    @SerialName("items") val items: List<BuySimItemResponse>?,
    @SerialName("numberOfPages") val numberOfPages: String?,
) : BaseResponse() {
    /**
     * Entries follow descriptor index order, with items at 0 and numberOfPages at 1. Under
     * PUBLICATION, racing threads may build the list serializer more than once, but all callers
     * see the first one stored.
     */
    companion object {
        // Serializers of the list fields, built on first use; null where a plain serializer is used
        @JvmField
        internal val childSerializers: Array<Lazy<KSerializer<*>?>?> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(BuySimItemResponseSerializer) },
            null
        )
    }
}
