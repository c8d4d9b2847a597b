package navigation.dto

import kotlinx.serialization.Serializable

/** OTP screen Data Transfer Object */
@Serializable
data class OTPScreenTransferData(
    val currentUseCase: String,
    val showContact: String,
    val numberFromAPI: String,
    val emailFromAPI: String,
    val otp: String? = "",
    val otpLength: String? = "",
    val name: String? = "",
    val primaryMsisdn: String,
    val countdownTimeSec: String? = "",
    val showUpdateContactDetails: String? = "",
    val loginNumber:String? = "",
    val subscriberType: String?,
    val network: String?,

    )
