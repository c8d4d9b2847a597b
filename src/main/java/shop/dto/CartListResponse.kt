package shop.dto

import app.model.CartItem
import kotlinx.serialization.builtins.ListSerializer

@kotlinx.serialization.Serializable
data class CartListResponse(
    val list: List<CartProductResponse>?
) : CartItem() {
    /** The cart's items under the name the checkout screens read. */
    val items get() = list
    /** And under the name the fixed-line connection screen's bar reads (app.shop.packages.ConnectionPackagesResponse). */
    val packages get() = list

    /**
     * PUBLICATION mode lets racing threads each run the initializer, and the first result is kept.
     */
    companion object {
        // Serializers of the list-typed properties, indexed by field position
        val childSerializers: Array<Lazy<kotlinx.serialization.KSerializer<*>>?> =
            arrayOf(lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(CartProductResponse.serializer()) })
    }
}
