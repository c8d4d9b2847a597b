package o

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of ValidityItemResponse: the fields it overrides. */
abstract class ValidityItemBase : BaseEntity() {
    abstract val onnet: List<String>?
    abstract val data: List<String>?
    abstract val social: List<String>?
    abstract val sms: List<String>?
    abstract val offnet: List<String>?
    abstract val validity: String?
}
