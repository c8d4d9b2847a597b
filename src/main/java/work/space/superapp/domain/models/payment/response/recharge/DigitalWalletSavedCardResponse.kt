/*
 * Serializable response holding a nullable saved-card list, which overrides the list property
 * declared by SavedCardsResponseBase.
 */
package work.space.superapp.domain.models.payment.response.recharge

import app.recharge.SavedCardItemListResponse
import base.SavedCardsResponseBase
import kotlinx.serialization.Serializable

@Serializable
data class DigitalWalletSavedCardResponse(
    override val list: List<SavedCardItemListResponse>?
) : SavedCardsResponseBase()
