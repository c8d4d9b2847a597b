package dialogs

import app.payment.ui4.ResetInputCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState

/** Dismissing the recharge screen's OTP dialog: ResetInputCoroutine hides the sheet, lowers the flag, empties the input. */
@Suppress("UNCHECKED_CAST")
class DialogDismissAction(val scope: CoroutineScope, val sheetState: androidx.compose.material3.SheetState,
                          val showDialog: MutableState<*>, val otpValue: MutableState<*>) : () -> Unit {
    override fun invoke() {
        scope.launch { ResetInputCoroutine(sheetState, showDialog as MutableState<Boolean>, otpValue as MutableState<String>).reset() }
    }
}
