/*
 * Carries login screen settings as nullable strings, plus a nested LoginIdDetailsResponse, and
 * supplies them as overrides of the LoginDetails properties.
 */
package work.space.superapp.data.remote.dto.login.logindetails

import kotlinx.serialization.Serializable
import o.LoginDetails

/**
 * No property has a default, so kotlinx.serialization needs every key present when decoding; an
 * explicit null is accepted, but a missing key fails.
 */
@Serializable
data class LoginDetailsResponse(
    override val bannerImage: String?,
    override val biometricDisplay: String?,
    override val appIcon: String?,
    override val loginVideo: String?,
    override val guestButtonDisplay: String?,
    override val showHelpAndSupport: String?,
    override val redirectionUrl: String?,
    override val loginIdDetails: LoginIdDetailsResponse?,

    ) : LoginDetails()
