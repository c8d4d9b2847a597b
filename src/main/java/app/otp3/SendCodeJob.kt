/*
 * Stores the phone number on the login model and clears progress, then either resends or updates
 * through the sheet state, recording in wasResending which branch ran.
 */
package app.otp3

import app.login.coroutines.LoginViewModel
import androidx.compose.material3.SheetState
import app.repository.resend
import app.repository.update
import app.state.MutableState
import kotlin.Lazy

suspend fun sendCodeJob(
    phoneNumber: String,
    progress: MutableState<Boolean>,
    isResend: Boolean,
    vm: SheetState,
    loginVM: Lazy<LoginViewModel>,
    wasResending: MutableState<Boolean>
) {
    val model = loginVM.value
    model.phone = phoneNumber
    progress.value = false
    if (isResend) {
        vm.resend()
        wasResending.value = true
    } else {
        vm.update()
        wasResending.value = false
    }
}
