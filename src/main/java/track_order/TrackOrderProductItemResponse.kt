/*
 * Holds one ordered product as ten nullable strings plus an optional list of
 * TrackOrderAddOnItemResponse. TrackOrderProductItemResponseSerializer builds it through the
 * mask-checking constructor. At index 10, the companion's childSerializers array supplies the
 * lazily created serializer that the serializer object uses for the add-on list.
 */
package track_order

import app.forms.ScreenActionProvider
import details.CustomerDetails
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import wo.b1_2

@Serializable
data class TrackOrderProductItemResponse(
    val productId: String?,
    val productName: String?,
    val productPrice: String?,
    val totalAmount: String?,
    val deliveryCharges: String?,
    val installationCharges: String?,
    val billingType: String?,
    val cartId: String?,
    val deliveryType: String?,
    val category: String?,
    val addonItems: List<TrackOrderAddOnItemResponse>?
) : CustomerDetails() {
    // Decoding constructor: every field must have been seen
    constructor(
        seen0: Int,
        productId: String?,
        productName: String?,
        productPrice: String?,
        totalAmount: String?,
        deliveryCharges: String?,
        installationCharges: String?,
        billingType: String?,
        cartId: String?,
        deliveryType: String?,
        category: String?,
        addonItems: List<TrackOrderAddOnItemResponse>?
    ) : this(
        productId,
        productName,
        productPrice,
        totalAmount,
        deliveryCharges,
        installationCharges,
        billingType,
        cartId,
        deliveryType,
        category,
        addonItems
    ) {
        // 0x7ff is 2047, eleven set bits, one per field; a mask such as 0x3ff, lacking addonItems,
        // is passed to b1_2.h.
        if (2047 != (seen0 and 0x7ff)) {
            b1_2.h(seen0, 2047, TrackOrderProductItemResponseSerializer.descriptor)
        }
    }

    /**
     * The serializer object reads entry 10 with !!, so that slot must stay non-null and keep its
     * index. PUBLICATION mode lets several threads run the initializer at once and keeps the first
     * result.
     */
    companion object {
        // Lazily built element serializers; only addonItems (index 10) needs one
        @JvmField
        val childSerializers = arrayOf<Lazy<KSerializer<*>>?>(
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION, ScreenActionProvider(8) as () -> KSerializer<*>)
        )
    }
}
