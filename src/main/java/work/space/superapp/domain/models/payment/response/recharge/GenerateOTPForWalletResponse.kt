/*
 * Serializable response carrying OTP expiry seconds and length as nullable strings overriding
 * OtpResponseBase properties.
 */
package work.space.superapp.domain.models.payment.response.recharge

import base.OtpResponseBase
import kotlinx.serialization.Serializable

@Serializable
data class GenerateOTPForWalletResponse(
    override val otpExpiryTimeSeconds: String?,
    override val otpLength: String?
) : OtpResponseBase()
