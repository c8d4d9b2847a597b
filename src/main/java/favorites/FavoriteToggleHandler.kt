package favorites

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The wallet sheets' dismiss request (`app/otp3/WalletScreens.java`: kind 2 the OTP sheet's, kind 4 the guest number
 * dialog's; no file declares it), written from those calls: the sheet hides, then its visible flag is cleared.
 */
@OptIn(ExperimentalMaterial3Api::class)
class FavoriteToggleHandler(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val visible: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        scope.launch {
            sheetState.hide()
            (visible as MutableState<Boolean>).value = false
        }
    }
}
