package app.shop2

import app.sync.OtpViewModel
import appstate.CachedUser

/** Receives the OTP read from SMS for the duplicate SIM screens ([kind] 5); the code goes into the view model's entry. */
class OrderBy(private val viewModel: OtpViewModel, private val kind: Int) : CachedUser {
    override fun onCodeReceived(code: String) {
        viewModel.setOtpText(code)
    }
}
