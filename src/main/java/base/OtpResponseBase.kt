package base

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of GenerateOTPForWalletResponse: the fields it overrides. */
abstract class OtpResponseBase : BaseEntity() {
    abstract val otpExpiryTimeSeconds: String?
    abstract val otpLength: String?
}
