package a50

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A bottom sheet's show/hide callback (`a50.a_2(scope, sheetState, visible, kind)`): no file declares it. Kind 15
 * (AppUtils.FamilyBottomSheet, handed to the view model as onCloseCallback): true marks the sheet visible and expands
 * it; false hides it and then marks it gone.
 */
class a_2(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val visible: MutableState<Boolean>,
    private val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        when (kind) {
            15 -> if (show) {
                visible.value = true
                scope.launch { sheetState.show() }
            } else {
                scope.launch { sheetState.hide() }.invokeOnCompletion { visible.value = false }
            }
        }
    }
}
