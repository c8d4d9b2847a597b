package o

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of BalanceDetailsResponse: the fields it overrides. */
abstract class TextFieldCursor_androidKt : BaseEntity() {
    abstract val balance: String
    abstract val expiry: String
    abstract val expiryLabel: String
}
