package shop.dto

import app.dashboard.request.LazyInitializer
import app.model.CartItem

@kotlinx.serialization.Serializable
data class CartListResponse(
    val list: List<CartProductResponse>?
) : CartItem() {
    /**
     * PUBLICATION mode lets racing threads each run the initializer, and the first result is kept.
     */
    companion object {
        // Serializers of the list-typed properties, indexed by field position
        val childSerializers: Array<Lazy<so.a_2<Any>>?> =
            arrayOf(lazy(LazyThreadSafetyMode.PUBLICATION, LazyInitializer(1)))
    }
}
