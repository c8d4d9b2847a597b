package o

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of RecordsResponse: the fields it overrides. */
abstract class accessvalidateTransformedToOriginal : BaseEntity() {
    abstract val dateTime: String?
    abstract val duration: String?
    abstract val cost: String?
    abstract val name: String?
    abstract val type: String?
    abstract val data: String?
    abstract val sms: String?
    abstract val callTime: String?
    abstract val callRecordTime: String?
    abstract val smsRecordTime: String?
    abstract val dataRecordTime: String?
}
