/*
 * Calls b() on the held sheet state and returns once that call returns; the coroutine scope it
 * receives is not used.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.actions

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState
import z0.*

class AwaitSignalSuspendLambda(
    val state: SheetState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        state.b()
    }
}
