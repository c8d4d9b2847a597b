package shop.dto

import app.dashboard.request.LazyInitializer
import app.model.ShopListItem

@kotlinx.serialization.Serializable
data class CheckOutCityListResponse(
    val listing : List<Any>?,
) : ShopListItem() {
    override fun toString(): String = "BridavexCheckOutCityListResponse(listing=$listing)"

    /**
     * The single entry must stay at index 0, matching listing's position in the constructor.
     */
    companion object {
        // Serializers of the list-typed properties, indexed by field position
        val childSerializers: Array<Lazy<so.a_2<Any>>?> =
            arrayOf(lazy(LazyThreadSafetyMode.PUBLICATION, LazyInitializer(7)))
    }
}
