/*
 * Coroutine block that calls reset on the sheet state, then reports loading as finished if a
 * loading callback is set.
 */
package app.flow2

import app.offers2.ScreenCallbacksLite
import androidx.compose.material3.SheetState
import app.material.reset

class DismissCallbackLambda(
    private val source: SheetState,
    private val config: ScreenCallbacksLite,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        source.reset()
        config.onLoadingChanged?.invoke(false)
    }
}
