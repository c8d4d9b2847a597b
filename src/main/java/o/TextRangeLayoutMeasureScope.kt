package o

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of ExecuteOptionsResponse: the fields it overrides. */
abstract class TextRangeLayoutMeasureScope : BaseEntity() {
    abstract val key: String?
    abstract val list: List<String>
}
