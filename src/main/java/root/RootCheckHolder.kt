package root

import app.login.coroutines.LoginViewModel
import appstate.AppUtils
import appstate.CachedUser

import form.FormViewModel

/**
 * Holds a single [target] whose meaning depends on [kind]: the view model that receives the OTP read from SMS
 * (AppUtils.cachedUser). The library roles R8 had merged into this class are in RootCheckHolderLibraryMembers.kt.
 */
class RootCheckHolder : CachedUser {

    @JvmField
    val kind: Int

    @JvmField
    var target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun onCodeReceived(value: String) {
        when (kind) {
            // Kind 5 writes to the form; any other kind (the log-in screen's 24) writes to the log-in model. Both
            // clear the OTP loading flag.
            5 -> {
                (target as FormViewModel).selectedText.value = value
                AppUtils.isOtpLoading.value = false
                return
            }
            else -> {
                (target as LoginViewModel).otpInput.value = value
                AppUtils.isOtpLoading.value = false
                return
            }
        }
    }
}
