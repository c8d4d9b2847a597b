package app.verification

import app.dto2.VerifyOtpRequest
import work.space.superapp.domain.models.base.BaseRequestModel

/** Log-in step two: the OTP the user typed for [loginId]; [updateProfileNumber] names the number being added. */
data class VerifyOtpRequestModel(
    val loginId: String,
    val otp: String,
    val useCase: String,
    val updateProfileNumber: String? = null
) : BaseRequestModel() {
    override fun toRequestModel(): VerifyOtpRequest = VerifyOtpRequest(loginId, otp, useCase, updateProfileNumber)
}
