/*
 * Maps a JSON page of BuySimItemResponse entries and a string page count, both nullable, onto
 * PagedItemsResponse.
 */
package work.space.superapp.data.remote.dto.shop.bridavex_connection

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import shared.PagedItemsResponse

@Serializable
data class BuySimResponse(
    @SerialName("items")
    override val items: List<BuySimItemResponse>?,
    @SerialName("numberOfPages")
    override val numberOfPages: String?,
) : PagedItemsResponse() {

    /**
     * Returns this same instance, unconverted, because it already is the result type.
     */
    override fun toResponse(): BuySimResponse {
        return this
    }
}
