package model

import app.model.items.OverLayItemResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of FullScreenOverlayResponse: the fields it overrides. */
abstract class FullScreenOverlay : BaseEntity() {
    abstract val screenOverlayLists: OverLayItemResponse?
}
