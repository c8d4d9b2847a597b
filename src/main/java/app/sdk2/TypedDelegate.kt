/*
 * Passes an OTP code to one of three view models: kind 1 is a profile-update model, kind 3 a
 * bill-payment model and any other value a payment model. Every branch sets AppUtils.isOtpLoading
 * to false. delegate must hold the type that matches kind, or the cast throws ClassCastException.
 */
package app.sdk2

import app.billpayment.BillPaymentViewModel
import app.contactinfo.ProfileUpdateViewModel
import payment.PaymentViewModel
import app.screens3.LoginOTPScreen as LoginScreen
import appstate.AppUtils
import appstate.CachedUser

/**
 * Receives the OTP read from SMS (AppUtils.cachedUser) for the view model in delegate; kind selects which one. The
 * library roles R8 had merged into this class are in TypedDelegateLibraryMembers.kt.
 */
class TypedDelegate : CachedUser {

    @JvmField
    val kind: Int

    @JvmField
    var delegate: Any? = null

    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    override fun onCodeReceived(text: String) {
        when (kind) {
            1 -> {
                val profileUpdateViewModel = (delegate as ProfileUpdateViewModel).also { viewModel ->
                    viewModel.otpInput.value = text
                    AppUtils.isOtpLoading.value = false
                    // Only in the "loginCase" case, and when ao.k_2.V0 returns false for the code,
                    // does it go on to call ao.k_2.L0 with the current route and the login screen
                    // route. If there is no current entry, destination or route, nothing more
                    // happens.
                    if (!ao.k_2.V0(text) && viewModel.caseType == "loginCase") {
                        val currentEntry = viewModel.getContactRepository().hostState.value
                        val destination = currentEntry?.currentDestination
                        val route = destination?.route
                        if (route != null) {
                            ao.k_2.L0(route, LoginScreen.instance.route.route(), false)
                        }
                    }
                }
            }
            3 -> {
                (delegate as BillPaymentViewModel).otpValue.value = text
                AppUtils.isOtpLoading.value = false
            }
            else -> {
                (delegate as PaymentViewModel).inputText.value = text
                AppUtils.isOtpLoading.value = false
            }
        }
    }
}
