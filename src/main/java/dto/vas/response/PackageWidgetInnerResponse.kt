/*
 * Pairs a nullable list of OfferInnerResponseItem with a non-null widgetId string; both are mapped
 * through PackageWidgetInnerResponseSerializer.
 */
package dto.vas.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import response.BaseResponse as OfferItemWrapper

/**
 * The base class is response.BaseResponse, imported under the alias OfferItemWrapper.
 */
@Serializable(with = PackageWidgetInnerResponseSerializer::class)
data class PackageWidgetInnerResponse(
    @SerialName("offerList") val offerList: List<ixsavex.response.OfferInnerResponseItem>?,
    @SerialName("widgetId") val widgetId: String
) : OfferItemWrapper() {
    /**
     * Index 0 serves offerList and index 1, for widgetId, is null; PUBLICATION mode may run the
     * builder on several threads at once but publishes a single value.
     */
    companion object {
        // Serializers of the list fields, built on first use; null where a plain serializer is used
        @JvmField
        internal val childSerializers: Array<Lazy<KSerializer<*>?>?> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ixsavex.response.OfferInnerResponseItem.serializer()) },
            null
        )
    }
}
