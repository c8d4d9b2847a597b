/*
 * Wraps a nullable list of checkout city items in a ShopListItem subtype. toString prints the
 * listing, and childSerializers lazily builds the list serializer for position 0, the only field.
 */
package shop.dto

import app.model.ShopListItem
import kotlinx.serialization.builtins.ListSerializer

@kotlinx.serialization.Serializable
data class CheckOutCityListResponse(
    val listing : List<BridavexCheckOutCityListItemResponse>?,
) : ShopListItem() {
    override fun toString(): String = "BridavexCheckOutCityListResponse(listing=$listing)"

    companion object {
        // Serializers of the list-typed properties, indexed by field position
        val childSerializers: Array<Lazy<kotlinx.serialization.KSerializer<*>>?> =
            arrayOf(lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(BridavexCheckOutCityListItemResponse.serializer()) })
    }
}
