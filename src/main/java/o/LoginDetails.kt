package o

import work.space.superapp.data.remote.dto.login.logindetails.LoginIdDetailsResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of LoginDetailsResponse: the fields it overrides. */
abstract class LoginDetails : BaseEntity() {
    abstract val bannerImage: String?
    abstract val biometricDisplay: String?
    abstract val appIcon: String?
    abstract val loginVideo: String?
    abstract val guestButtonDisplay: String?
    abstract val showHelpAndSupport: String?
    abstract val redirectionUrl: String?
    abstract val loginIdDetails: LoginIdDetailsResponse?
}
