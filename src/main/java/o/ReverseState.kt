package o

import androidx.compose.material3.SheetState
import app.favorites2.ShowSheetEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The friends-and-family alert sheet's state (FnfAlertBottomSheetKt's fnfAlertLambda): [hide] animates the sheet away,
 * reports it closed to [onResult], then runs [then].
 */
class ReverseState(private val sheetState: SheetState, private val scope: CoroutineScope) {
    fun hide(onResult: (Boolean) -> Unit, then: () -> Unit = {}) {
        scope.launch {
            ShowSheetEffect(sheetState, onResult, false)
            then()
        }
    }
}
