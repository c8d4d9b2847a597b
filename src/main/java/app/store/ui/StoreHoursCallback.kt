/*
 * Acts as a one-argument callback that casts each incoming value to the type its kind expects,
 * updates the shared state, then forwards a result to onResult. A value of the wrong type throws
 * ClassCastException.
 */
package app.store.ui

import androidx.compose.runtime.MutableState
import app.otp.OtpFilled
import app.otp.OtpScreenState
import app.otp.OtpState
import app.otp.OtpTyping
import appstate.AppUtils

// kind 0: text value, kind 1: OTP status, any other kind: boolean flag
class StoreHoursCallback(
    private val kind: Int,
    private val state: MutableState<Any?>,
    private val onResult: (Any?) -> Unit
) : (Any?) -> Unit {

    /**
     * Without a kind, the callback uses text handling (kind 0).
     */
    constructor(state: MutableState<Any?>, onResult: (Any?) -> Unit) : this(0, state, onResult)

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val text = value as String
                state.value = text
                onResult(text)
            }
            1 -> {
                val otpStatus = value as OtpState
                AppUtils.showLoader.value = false
                // Loading is cleared for both OTP statuses, and state must already hold an
                // OtpScreenState.
                state.value = (state.value as OtpScreenState).copy(isLoading = false)
                when (otpStatus) {
                    is OtpFilled -> onResult(otpStatus.response.data.value)
                    is OtpTyping -> Unit
                }
            }
            else -> {
                val checked = value as Boolean
                state.value = checked
                // onResult always gets true, whatever checked is.
                onResult(true)
            }
        }
    }
}
