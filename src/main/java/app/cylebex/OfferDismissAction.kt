/*
 * Suspending action that calls b on the sheet state, then invokes the view model's onOfferCancel
 * with false; when onOfferCancel is null, the b call is all that happens.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.cylebex

import app.offers4.OfferTypeViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState
import z0.*

class OfferDismissAction(
    private val source: SheetState,
    private val viewModel: OfferTypeViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        source.b()
        viewModel.onOfferCancel?.invoke(false)
    }
}
