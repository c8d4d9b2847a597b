package login

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Keep LoginIdDetailsResponseSerializer in step with these fields.
 */
@Serializable(with = LoginIdDetailsResponseSerializer::class)
data class LoginIdDetailsResponse(
    val charji:String?,
    val bridavex:String?,
    val ptcl:String?
) {

    /**
     * For example, with only charji and ptcl present the mask is 5, so bridavex is reported missing.
     */
    @OptIn(InternalSerializationApi::class)
    constructor(seenTags: Int, charji: String?, bridavex: String?, ptcl: String?) : this(charji, bridavex, ptcl) {
        // every element is required, so all three bits must be set
        if ((seenTags and 7) != 7) {
            throwMissingFieldException(seenTags, 7, LoginIdDetailsResponseSerializer.descriptor)
        }
    }
}
