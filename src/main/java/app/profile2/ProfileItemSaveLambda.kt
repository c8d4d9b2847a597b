package app.profile2

import app.actions.OtpNavigationArgs
import app.callbacks.ProfileItemSaveLambdaCallback
import app.login.otp.GenerateOtpResponse
import app.screens3.LoginOTPScreen
import navigation.savable.UserProfileDetails

/** Opens the login OTP screen for [item]; the result is handed back to [viewModel]. */
class ProfileItemSaveLambda(
	val otp: GenerateOtpResponse,
	val item: UserProfileDetails,
	val viewModel: ProfileViewModel
) {
	suspend fun run() {
		// The OTP response and item travel in the navigation args, and the screen's result returns
		// to viewModel through ProfileItemSaveLambdaCallback.
		LoginOTPScreen.instance.destination.navigate(OtpNavigationArgs(3, otp, item), ProfileItemSaveLambdaCallback(viewModel, 1))
	}
}
