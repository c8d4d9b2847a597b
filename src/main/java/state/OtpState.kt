package state

import androidx.compose.runtime.mutableStateOf

/** What the wallet OTP sheet shares with its view model: the resend action and whether the entered code is too short. */
object OtpState {
    var callback: (() -> Unit)? = null
    val showError = mutableStateOf(false)
}
