/*
 * Wraps a nullable list of PackageWidgetInnerResponse under the serial key list, read and written
 * by PackagesWidgetResponseSerializer.
 */
package dto.vas.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import response.BaseResponse as OfferListWrapper

@Serializable(with = PackagesWidgetResponseSerializer::class)
data class PackagesWidgetResponse(
    @SerialName("list") val listData: List<PackageWidgetInnerResponse>?
) : OfferListWrapper() {
    /**
     * The single lazy entry at index 0 serves listData and wraps
     * PackageWidgetInnerResponseSerializer, so each list entry is handled by that object.
     */
    companion object {
        // Serializer of the list field, built on first use
        @JvmField
        internal val childSerializers: Array<Lazy<KSerializer<*>?>?> = arrayOf(lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(PackageWidgetInnerResponseSerializer) })
    }
}
