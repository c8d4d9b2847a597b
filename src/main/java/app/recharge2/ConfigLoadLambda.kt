/*
 * Runs once the OTP configuration arrives. It always notifies the view model first. Only if the
 * shared flag is set does it start SMS retrieval and apply the expiry and length, falling back to
 * 60 and 5 when they are missing or not numeric. It then closes the dialog and navigates.
 */
package app.recharge2

import android.content.Context
import appstate.AppUtils
import app.recharge.GenerateOTPForWalletResponse
import kotlin.jvm.internal.Ref

class ConfigLoadLambda(private val viewModel: RechargeViewModel, private val shouldInit: Ref.BooleanRef, private val context: Context, private val config: GenerateOTPForWalletResponse?) {
    operator fun invoke() {
        viewModel.onOtpConfigLoaded()
        if (shouldInit.element) {
            AppUtils.startSmsRetriever2(context)
            config.toString()
            viewModel.countdownSeconds = config?.otpExpiryTimeSeconds?.toIntOrNull() ?: 60
            viewModel.minAmountLength = config?.otpLength?.toIntOrNull() ?: 5
            AppUtils.dialogState.value = false
            viewModel.onNavigate?.invoke(true)
        }
    }
}
