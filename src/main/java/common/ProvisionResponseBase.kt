package common

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of ProvisionResponse: the fields it overrides. */
abstract class ProvisionResponseBase : BaseEntity() {
    abstract val userStatus: String
    abstract val pin: String
    abstract val puk: String
    abstract val creditLimit: String
    abstract val packageName: String
    abstract val iddStatus: String
    abstract val minCreditLimit: String
    abstract val blockedPackageNames: String
}
