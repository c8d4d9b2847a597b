package app.otp3

import android.content.Context
import app.coroutines.launch
import app.login.coroutines.LoginViewModel
import app.login.coroutines.resendLogin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.dto.OTPScreenTransferData
import runtime.IntRequestState

/** The guest OTP sheet's resend link: ContextActionRunner's kind 0 moved here whole (that kind forwards here). */
class ResendAction(private val context: Context, private val lazyViewModel: Lazy<*>, private val action: Int) : () -> Unit {
    override fun invoke() {
        val viewModel = lazyViewModel.value as LoginViewModel
        launch(null) { viewModel.resendLogin(context) }
    }
}

/**
 * Declared in no file; written from its caller, the guest OTP sheet's countdown effect (keyed on the seconds left):
 * one tick of the first commit's resendCountdownJob.
 */
class ResendTimerEffect(
    private val otpRequest: OTPScreenTransferData,
    private val countdown: androidx.compose.runtime.MutableIntState,
    private val viewModel: Lazy<*>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) = resendCountdownJob(otpRequest, countdown as IntRequestState, viewModel as Lazy<LoginViewModel>)
}

/** The sheet's saveable flags, moved out of the unbuilt `app/recharge2/RootDetectionCheck.kt` (kinds 25, 26 forward here). */
class GuestOtpSheetFlag(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = if (kind == 26) IntRequestState(60) else compose.ComposerUtils.createState(false)
}

/**
 * LoginViewModel.onLoadingChanged for the sheet: BooleanActionCallback's mode 0 (`app/otp3/BooleanActionCallback.java`,
 * not built: its mode 1 launches a suspend function by `new`), moved here whole; that mode forwards here.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
class GuestOtpSheetCallback(
    private val scope: CoroutineScope,
    private val enabledState: androidx.compose.runtime.MutableState<*>,
    private val sheetState: androidx.compose.material3.SheetState,
    private val lazyDependency: Lazy<*>,
    private val pendingAction: IntRequestState,
    private val errorState: androidx.compose.runtime.MutableState<*>,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val booleanValue = p1 as Boolean
        scope.launch {
            LoadProfileCoroutine(enabledState as androidx.compose.runtime.MutableState<Boolean>, booleanValue, sheetState,
                lazyDependency as Lazy<LoginViewModel>, pendingAction, errorState as androidx.compose.runtime.MutableState<Boolean>)()
        }
    }
}
