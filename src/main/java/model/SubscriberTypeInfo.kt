package model

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of SubscriberTypeResponse: the fields it overrides. */
abstract class SubscriberTypeInfo : BaseEntity() {
    abstract val subscriberType: String?
    abstract val minimumAmount: String?
    abstract val maximumAmount: String?
    abstract val network: String?
}
