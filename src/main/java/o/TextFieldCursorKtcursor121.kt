package o

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of UadvanceEligibilityResponse: the fields it overrides. */
abstract class TextFieldCursorKtcursor121 : BaseEntity() {
    abstract val qualifiedAmount: String?
    abstract val serviceAmount: String?
    abstract val productId: String?
    abstract val profileTierId: String?
    abstract val loanAmount: String?
    abstract val status: String?
}
