package app.contactinfo

import kotlinx.serialization.json.Json
import navigation.dto.OTPScreenTransferData

/**
 * Route arguments of the OTP screen: puts the OTP screen's data, as JSON, under
 * "OTPScreenTransferData" in the given map and returns that map. The values come in the order
 * navigateToOtp receives them from the OTP answer.
 */
class OtpTransferArgsBuilder(
    private val viewModel: ContactDetailsViewModel,
    private val nextScreen: String,
    private val msisdn: String,
    private val email: String,
    private val otp: String,
    private val otpLength: String,
    private val username: String,
    private val countdownTimeSec: String,
    private val showUpdateContactDetails: String,
    private val loginNumber: String,
    private val subscriberType: String,
    private val network: String,
    private val json: Lazy<Json>
) : (MutableMap<String, Any?>) -> MutableMap<String, Any?> {
    override fun invoke(args: MutableMap<String, Any?>): MutableMap<String, Any?> = args.apply {
        val data = OTPScreenTransferData(
            currentUseCase = nextScreen,
            // The number field shows when the user logged in with something other than a mobile number.
            showContact = (!loginNumber.startsWith("03")).toString(),
            numberFromAPI = msisdn,
            emailFromAPI = email,
            otp = otp,
            otpLength = otpLength,
            name = username,
            primaryMsisdn = msisdn,
            countdownTimeSec = countdownTimeSec,
            showUpdateContactDetails = showUpdateContactDetails,
            loginNumber = loginNumber,
            subscriberType = subscriberType,
            network = network
        )
        put("OTPScreenTransferData", json.value.encodeToString(OTPScreenTransferData.serializer(), data))
    }
}
