/*
 * Builds an OTPScreenTransferData from the constructor flags, the optional OTP response and the
 * view model's profile state, and serializes it with the view model's JSON instance. It puts the
 * string into the argument map it receives under the key OTPScreenTransferData and returns that
 * same map; ProfileDataSender hands an instance to the OTP screen route as its argument filler.
 */
package app.profile3

import app.login.otp.GenerateOtpResponse
import navigation.dto.OTPScreenTransferData

// Puts the serialized OTP screen data into the navigation arguments.
class OtpTransferDataFiller(
    private val viewModel: ProfileViewModel,
    private val isIxviVan: Boolean,
    private val isVerifyEmail: Boolean,
    private val isResend: Boolean,
    private val transferInfo: GenerateOtpResponse?
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val args = p1 as MutableMap<String, Any?>
        // isIxviVan takes precedence over isVerifyEmail, and with neither set the source is
        // updateProfileDetails. A null transferInfo leaves every text field empty and
        // showUpdateContactDetails null, and subscriberId repeats msisdn.
        val hash = viewModel.json.value.encodeToString(
            OTPScreenTransferData.serializer(),
            OTPScreenTransferData(
                generatedOtpData = if (isIxviVan) "ixviVan" else if (isVerifyEmail) "verifyEmailAddressDashboard" else "updateProfileDetails",
                isResend = isResend.toString(),
                msisdn = transferInfo?.msisdn ?: "",
                email = transferInfo?.email ?: "",
                otp = transferInfo?.otp ?: "",
                otpLength = transferInfo?.otpLength ?: "",
                userName = transferInfo?.userName ?: "",
                primaryMsisdn = if (java.lang.Boolean.parseBoolean((viewModel.profileSourceFlag.value as String?))) {
                    // parseBoolean is true only for a case-insensitive "true", so a null or other
                    // flag value selects userProfileLists.
                    viewModel.userProfileDetails.value?.msisdn ?: "LL0"
                } else {
                    viewModel.userProfileLists.value?.msisdn ?: "LL0"
                },
                receivedTime = transferInfo?.receivedTime ?: "",
                showUpdateContactDetails = transferInfo?.showUpdateContactDetails,
                subscriberId = transferInfo?.msisdn ?: "",
                network = transferInfo?.network ?: "",
                subscriberType = transferInfo?.subscriberType ?: ""
            )
        )
        args.put("OTPScreenTransferData", hash)
        return args
    }
}
