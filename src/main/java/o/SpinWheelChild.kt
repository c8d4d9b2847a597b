package o

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of SpinWheelChildResponse: the fields it overrides. */
abstract class SpinWheelChild : BaseEntity() {
    abstract val value: kotlin.String?
    abstract val price: kotlin.String?
    abstract val rewardType: kotlin.String?
    abstract val apId: kotlin.String?
    abstract val incentiveValue: kotlin.String?
    abstract val emoji: kotlin.String?
    abstract val tileColor: kotlin.String?
}
