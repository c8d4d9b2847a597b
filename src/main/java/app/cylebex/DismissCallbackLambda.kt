@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.cylebex

import app.offers4.OfferTypeViewModel
import z0.*
import androidx.compose.material3.SheetState

/** Hides the sheet, then reports `false` to the view model's callback. */
class DismissCallbackLambda(
    @JvmField val sheetState: SheetState,
    @JvmField val viewModel: OfferTypeViewModel,
) : suspend (kotlinx.coroutines.CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        sheetState.b()
        // When onOfferError is null, only the sheet is hidden and no callback runs.
        viewModel.onOfferError?.invoke(false)
    }
}
