/*
 * Carries a favourites list payload: a nullable list of items plus two parent strings. The
 * companion holds the serializer used for the list property.
 */
package app.model.orders

import app.model.base.Payload
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class ManageFavouriteListResponse(
    val favoriteAccounts: List<ManageFavouriteListItemResponse>?,
    val parentMsisdn: String?,
    val parentId: String?
) : Payload() {
    /**
     * Only entry 0 is built, and only on first use. With PUBLICATION, concurrent threads may each
     * build it, but one result is kept.
     */
    companion object {
        // Per-property serializers, created on first use; only the list needs one
        val childSerializers = arrayOf<Lazy<KSerializer<*>>?>(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ManageFavouriteListItemResponse.serializer()) },
            null,
            null
        )
    }
}
