package base

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of UpgradePackageResponse: the fields it overrides. */
abstract class OrderResponse : BaseEntity() {
    abstract val orderId: String?
    abstract val srNumber: String?
}
