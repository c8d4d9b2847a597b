package models

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of TimeFilterResponse: the fields it overrides. */
abstract class TimeFilterEntity : BaseEntity() {
    abstract val startData: String?
    abstract val endData: String?
    abstract val timeList: List<String>?
}
