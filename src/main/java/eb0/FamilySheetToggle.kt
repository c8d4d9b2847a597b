package eb0

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * FamilyScreen's sheet callback (`eb0.FamilySheetToggle(coroutineScope, sheetState, isSheetVisible, sheetContent, 2)`), which it hands
 * to the view model as onFirstAction. No file declares it; written with the one kind its caller uses. Kind 2 takes
 * (show, offer): the offer becomes the sheet's content; true composes the sheet and expands it, false hides it and then
 * takes it out of composition.
 */
class FamilySheetToggle(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val isSheetVisible: MutableState<Boolean>,
    private val sheetContent: MutableState<Any?>,
    private val kind: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(show: Any?, item: Any?) {
        when (kind) {
            2 -> {
                sheetContent.value = item
                if (show == true) {
                    isSheetVisible.value = true
                    scope.launch { sheetState.show() }
                } else {
                    scope.launch { sheetState.hide() }.invokeOnCompletion { isSheetVisible.value = false }
                }
            }
        }
    }
}
