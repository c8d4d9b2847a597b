package numbers

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import app.login.coroutines.LoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Written from its one caller (the guest number dialog's LoginViewModel.onResult, `app.ui.screens2.ScreenLambda` kind 4;
 * no file declares it), as its twin for the OTP sheet, `app.otp3.LoadProfileCoroutine`, does it: the number's error flag
 * is cleared; shown, the dialog takes the [number] the recharge passes into the log-in number and the sheet opens;
 * else it closes. The dialog's visible flag then follows [selected].
 */
@OptIn(ExperimentalMaterial3Api::class)
class SelectNumberJob(
    private val number: String?,
    private val numberState: MutableState<*>,
    private val selected: Boolean,
    private val sheetState: SheetState,
    private val viewModel: Lazy<*>,
    private val resultState: MutableState<*>,
    continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (numberState as MutableState<Boolean>).value = false
        if (selected) {
            (viewModel.value as LoginViewModel).phone = number.orEmpty()
            sheetState.show()
        } else sheetState.hide()
        (resultState as MutableState<Boolean>).value = selected
    }
}
