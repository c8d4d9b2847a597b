package model

import work.space.superapp.data.remote.dto.dashboard.response.frequenttransition.FrequentTransitionItemResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of FrequentTransitionResponse: the fields it overrides. */
abstract class FrequentTransition : BaseEntity() {
    abstract val list: List<FrequentTransitionItemResponse>?
}
