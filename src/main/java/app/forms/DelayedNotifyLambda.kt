/*
 * Calls b() on the SheetState, then launches a separate coroutine in the stored scope that passes
 * false to onAbortChanged.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.forms

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.SheetState
import z0.*

class DelayedNotifyLambda(
    private val delayHelper: SheetState,
    private val scope: CoroutineScope,
    private val onAbortChanged: (Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        delayHelper.b()
        // launch does not wait, so invoke ends before the callback runs, and the callback runs in
        // scope, not in the coroutine passed to invoke.
        scope.launch(block = NotifyFalseDelayLambda(onAbortChanged))
    }
}
