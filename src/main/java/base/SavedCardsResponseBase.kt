package base

import app.recharge.SavedCardItemListResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of DigitalWalletSavedCardResponse: the fields it overrides. */
abstract class SavedCardsResponseBase : BaseEntity() {
    abstract val list: List<SavedCardItemListResponse>?
}
