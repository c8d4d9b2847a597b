package app.bridge

import app.recharge2.RechargeViewModel
import appstate.CachedUser

/** Screens' receivers of an OTP read from SMS; [kind] 11 is the recharge wallet OTP, which goes into its input. */
class MultiAdapter(private val viewModel: RechargeViewModel, private val kind: Int) : CachedUser {
    override fun onCodeReceived(code: String) {
        viewModel.setOtp(code)
    }
}
