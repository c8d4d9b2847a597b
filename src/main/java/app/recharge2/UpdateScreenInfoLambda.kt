/*
 * Builds new OTP screen data from a GenerateOtpResponse plus the view model's existing provider
 * and config, replaces rechargeConfig with it, then starts the countdown and stores the OTP. Every
 * value taken from the old config is read before it is overwritten.
 */
package app.recharge2

import app.login.otp.GenerateOtpResponse
import kotlinx.coroutines.CoroutineScope
import navigation.dto.OTPScreenTransferData
import strings.StringUtils

class UpdateScreenInfoLambda(
    private val screen: RechargeViewModel,
    private val info: GenerateOtpResponse
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val network = screen.defaultProvider
        val config = screen.rechargeConfig
        val prefix = config?.primaryMsisdn?.let { number -> StringUtils.startsWith(number, "03", false) }
        // If rechargeConfig or its primaryMsisdn is null, this throws IllegalStateException before
        // any state changes.
        checkNotNull(prefix)
        // Becomes the string "true" when startsWith returns false; for a number like 0301 it is
        // "false".
        val roaming = (!prefix).toString()
        val mobile = info.msisdn.orEmpty()
        val emailAddress = info.email.orEmpty()
        val otpCode = info.otp
        val userName = info.username
        val otpDigits = info.otpLength
        // Taken from the old config before the assignment below replaces it.
        val primaryMobile = screen.rechargeConfig?.primaryMsisdn.orEmpty()
        val countdownSec = info.countdownTimeSec
        val showContact = info.showUpdateContactDetails
        val originMsisdn = info.msisdn
        val billingCode = info.subscriberType
        val providerCode = info.network
        screen.rechargeConfig = OTPScreenTransferData(
            network = network,
            isOutsideNetwork = roaming,
            mobileNumber = mobile,
            emailAddress = emailAddress,
            otpFromSpice = otpCode,
            userName = userName,
            otpLength = otpDigits,
            primaryMsisdn = primaryMobile,
            countdownTimeSec = countdownSec,
            showUpdateContactDetails = showContact,
            originMsisdn = originMsisdn,
            subscriberType = billingCode,
            providerCode = providerCode
        )
        // When the countdown is null or toIntOrNull returns null, the timer runs for 60 seconds.
        val otpTimeout = countdownSec?.toIntOrNull() ?: 60
        screen.startTimer(otpTimeout)
        val otp = info.otp
        // A null OTP is stored as an empty string.
        screen.setOtp(otp.orEmpty())
    }
}
