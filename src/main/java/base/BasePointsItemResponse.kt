package base

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of PointsItemHistoryResponse: the fields it overrides. */
abstract class BasePointsItemResponse : BaseEntity() {
    abstract val desc: String?
    abstract val points: String?
}
