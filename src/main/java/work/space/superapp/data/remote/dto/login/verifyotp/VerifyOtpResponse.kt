/*
 * Serializable response whose only field, the nullable customer details, overrides a property of
 * its base class.
 */
package work.space.superapp.data.remote.dto.login.verifyotp

import kotlinx.serialization.Serializable
import model.UndoManager

@Serializable
data class VerifyOtpResponse(
    override val customerDetails: CustomerDetailsResponse?
) : UndoManager()
