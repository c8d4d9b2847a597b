package eb0

import androidx.compose.runtime.MutableState
import app.raldetia.RaldeTiaViewModel

/**
 * FamilyScreen's sheet dismissal (`eb0.FamilySheetDismiss(ixveZoViewModel, sheetContent, 3)`). No file declares it; written with the
 * one kind its caller uses. Kind 3 hides the sheet through the view model's onFirstAction (false, the sheet's offer).
 */
class FamilySheetDismiss(
    private val viewModel: RaldeTiaViewModel,
    private val sheetContent: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> viewModel.onFirstAction?.invoke(false, sheetContent.value)
        }
    }
}
