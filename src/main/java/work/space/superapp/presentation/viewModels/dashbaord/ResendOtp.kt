package work.space.superapp.presentation.viewModels.dashbaord

import work.space.superapp.data.navigation.dto.OTPScreenTransferData

import model.OtpInputData

internal suspend fun resendOtp(model:DashboardPaymentViewModel, input:OtpInputData){
    // The second field becomes "true" unless the primary msisdn starts with "03". A null primary
    // msisdn counts as not starting with "03".
    val testMsisdn = model.otpTransferData()?.primaryMsisdn?.startsWith("03") == true
    model.navigateToOtpScreen(
        OTPScreenTransferData(
            "ixrorix_resend",
            (!testMsisdn).toString(),
            input.msisdn() ?: "",
            input.email() ?: "",
            input.otp,
            input.otpLength(),
            input.username,
            model.otpTransferData()?.primaryMsisdn ?: "",
            input.countdownTimeSec,
            input.showUpdateContactDetails(),
            input.msisdn(),
            input.subscriberType(),
            input.network
        )
    )
    // A null OTP is stored as an empty string.
    model.setOtp(input.otp ?: "")
}
