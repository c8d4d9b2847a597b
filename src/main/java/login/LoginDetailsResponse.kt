/*
 * Holds eight nullable values read from a response, seven strings and one nested
 * LoginIdDetailsResponse, as a BaseDetailItem. The second constructor takes a bit mask of the
 * elements that were present, builds the object through the primary constructor and then throws if
 * any of the eight bits is unset.
 */
package login

import app.request.BaseDetailItem
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = LoginDetailsResponseSerializer::class)
data class LoginDetailsResponse(
    val bannerImage: String?,
    val biometricDisplay: String?,
    val appIcon: String?,
    val loginVideo: String?,
    val guestButtonDisplay: String?,
    val showHelpAndSupport: String?,
    val redirectionUrl: String?,
    val loginIdDetails:LoginIdDetailsResponse?
): BaseDetailItem() {

    /**
     * LoginDetailsResponseSerializer.deserialize calls this constructor; a mask of 127 means that
     * only loginIdDetails, bit 128, was absent.
     */
    @OptIn(InternalSerializationApi::class)
    constructor(
        seenTags: Int,
        bannerImage: String?,
        biometricDisplay: String?,
        appIcon: String?,
        loginVideo: String?,
        guestButtonDisplay: String?,
        showHelpAndSupport: String?,
        redirectionUrl: String?,
        loginIdDetails: LoginIdDetailsResponse?
    ) : this(bannerImage, biometricDisplay, appIcon, loginVideo, guestButtonDisplay, showHelpAndSupport,
        redirectionUrl, loginIdDetails) {
        // every element is required, so all eight bits must be set
        if ((seenTags and 255) != 255) {
            throwMissingFieldException(seenTags, 255, LoginDetailsResponseSerializer.descriptor)
        }
    }
}
