/*
 * Decoded response that is itself a LoginIdDetails, filling its three nullable properties from
 * serialized fields.
 */
package work.space.superapp.data.remote.dto.login.logindetails

import kotlinx.serialization.Serializable
import model.LoginIdDetails

@Serializable
data class LoginIdDetailsResponse(
    override val charji: String?,
    override val bridavex: String?,
    override val ptcl: String?
): LoginIdDetails()
