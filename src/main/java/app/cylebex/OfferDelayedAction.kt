/*
 * Suspending action that calls b on the given sheet state and, only after that returns, runs
 * onComplete; if b throws, onComplete is skipped.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.cylebex

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState
import z0.*

class OfferDelayedAction(
    private val source: SheetState,
    private val onComplete: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        source.b()
        onComplete()
    }
}
