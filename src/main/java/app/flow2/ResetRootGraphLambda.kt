/*
 * Resets the sheet, clears loading through the optional callback, then navigates the current host
 * to the dashboard route.
 */
package app.flow2

import app.offers2.ScreenCallbacksLite
import app.screens3.DashboardScreen
import androidx.compose.material3.SheetState
import app.material.reset

class ResetRootGraphLambda(
    private val source: SheetState,
    private val config: ScreenCallbacksLite,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        source.reset()
        config.onLoadingChanged?.invoke(false)
        // hostState is read when the block runs, not when the lambda is built.
        config.hostState.value.navigate(DashboardScreen.instance.route.path, "root_graph")
    }
}
