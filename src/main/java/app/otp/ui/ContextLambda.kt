/*
 * A suspend callable that passes the OTP transfer data and context fixed at construction to
 * ProfileUpdateViewModel.applyProfile, so every call applies the same data.
 */
package app.otp.ui

import android.content.Context
import app.contactinfo.ProfileUpdateViewModel
import navigation.dto.OTPScreenTransferData
import kotlinx.coroutines.CoroutineScope

class ContextLambda(
    private val delegate: ProfileUpdateViewModel,
    private val data: OTPScreenTransferData,
    private val context: Context,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delegate.applyProfile(data, context)
    }
}
