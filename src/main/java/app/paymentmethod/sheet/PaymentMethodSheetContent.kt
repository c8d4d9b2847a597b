/*
 * Top-level sheet body: runs the visibility effect for the given sheet state and flag, then
 * renders the added-payment confirmation under the app's layout direction.
 */
package app.paymentmethod.sheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalLayoutDirection
import app.home.WalletAccountViewModel
import app.language.LocalizedLabels
import app.sheets.SheetVisibilityEffect
import app.theme.appLayoutDirection
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class PaymentMethodSheetContent(
    private val sheetState: SheetState,
    private val sheetVisible: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val listener: WalletAccountViewModel,
    private val strings: LocalizedLabels,
    // 0 shows the bank account confirmation, any other value the card one
    private val variant: Int
) {

    @Composable
    fun Content() {
        SheetVisibilityEffect(sheetState, sheetVisible)
        // Only the content inside this block sees the overridden LocalLayoutDirection; the effect
        // above is outside it.
        CompositionLocalProvider(LocalLayoutDirection provides appLayoutDirection()) {
            // Normalizes variant before passing it on: 0 stays 0 and any other value, such as 5,
            // becomes 1, so PaymentAddedContent only ever sees 0 or 1.
            PaymentAddedContent(scope, sheetState, listener, strings, if (variant == 0) 0 else 1).Content()
        }
    }
}
