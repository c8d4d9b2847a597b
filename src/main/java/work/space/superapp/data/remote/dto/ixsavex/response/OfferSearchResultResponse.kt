/*
 * Serializable offer search result whose offer attributes default to null when missing, fulfilling
 * the BaseOfferSearchResult contract.
 */
package work.space.superapp.data.remote.dto.ixsavex.response

import kotlinx.serialization.Serializable
import model.BaseOfferSearchResult

@Serializable
data class OfferSearchResultResponse (
    override val offerAttributes: OfferInnerResponseItem? = null
) : BaseOfferSearchResult() {
    companion object{}
}
