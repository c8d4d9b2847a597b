package otpui

import android.content.Context
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import app.language.LocalizedLabels
import app.recharge2.RechargeViewModel
import app.spinwheel.WalletOtpContent
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import runtime.compose

/** The recharge screen's OTP dialog body: the first commit's wallet OTP sheet (WalletOtpContent) with the host's states. */
@Suppress("UNCHECKED_CAST")
class OtpDialogContent(val scope: CoroutineScope, val sheetState: SheetState, val showDialog: MutableState<*>,
                       val labels: Lazy<LocalizedLabels>, val viewModel: Lazy<RechargeViewModel>, val context: Context,
                       val countdown: MutableIntState, val otpValue: MutableState<*>, val isLoading: MutableState<*>) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        compose(p1 as Composer) {
            WalletOtpContent(scope, sheetState, showDialog as MutableState<Boolean>, labels, viewModel, context, countdown,
                otpValue as MutableState<String>, isLoading as MutableState<Boolean>)
        }
        return Unit
    }
}
