package model

import work.space.superapp.data.remote.dto.login.verifyotp.CustomerDetailsResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of VerifyOtpResponse: the fields it overrides. */
abstract class UndoManager : BaseEntity() {
    abstract val customerDetails: CustomerDetailsResponse?
}
