package o

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of GraphItemResponse: the fields it overrides. */
abstract class TextFieldScrollerPositionCompanionSaver1 : BaseEntity() {
    abstract val otherNumberAmount: String?
    abstract val monthName: String?
    abstract val myNumberAmount: String?
}
