package app.otp3

import app.billpayment.BillPaymentViewModel
import app.login.coroutines.LoginViewModel
import app.remote2.Contact
import app.state.MutableState
import appstate.AppUtils
import kotlin.Lazy

/**
 * Handles either a typed phone number (kind 0), updating the login view model
 * and the provided flag, or a picked contact (any other kind), whose number is
 * passed to the bill payment view model.
 */
class PhoneInputListener(
    private val flag: MutableState<Boolean>,
    private val viewModelHolder: Lazy<*>,
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * The casts throw if the value or the held view model does not match the kind.
     */
    override fun invoke(value: Any?) {
        if (kind == 0) {
            val s = value as String
            val vm = viewModelHolder.value as LoginViewModel
            // set phone value and update flag
            vm.phone = s
            // The flag is true for an invalid number, and the dialog is shown exactly when it is.
            flag.value = !AppUtils.isValidNumber(s)
            vm.showDialog.value = flag.value
            return
        }
        val c = value as Contact?
        flag.value = false
        c?.let {
            val vm = viewModelHolder.value as BillPaymentViewModel
            // Spaces, dashes and plus signs are stripped, so "+1 555-0100" becomes "15550100"; a
            // null contact skips validation.
            vm.validateMobileInput((it.phoneNumber ?: "").replace(" ", "").replace("-", "").replace("+", ""))
        }
    }
}
