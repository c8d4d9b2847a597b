/*
 * Serializable wrapper that gives the domain SavedCardsListEntity its saved cards; the list itself
 * may be null.
 */
package work.space.superapp.data.remote.dto.payment.response

import kotlinx.serialization.Serializable
import work.space.superapp.domain.models.payment.response.SavedCardsListEntity

@Serializable
data class SavedCardListResponse(
    override val list: List<SavedCardListItemResponse>?
) : SavedCardsListEntity()
