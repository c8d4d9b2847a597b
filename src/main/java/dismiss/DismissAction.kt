package dismiss

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import app.ixrorix.account.ResetStateCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Declared in no file; written from its caller, the wallet account's OTP sheet (OtpScreenContent case 4, kind 8: the
 * close button): in the sheet's scope, ResetStateCoroutine hides the sheet and then lowers its flag.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
class DismissAction(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val visible: MutableState<*>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            8 -> scope.launch { ResetStateCoroutine(sheetState, visible as MutableState<Boolean>) }
        }
    }
}
