/*
 * Reports false through onToggle first and only then calls b() on the sheet state; the scope
 * argument is never read.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.actions

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState
import z0.*

class CallbackSuspendLambda(
    val onToggle: (Boolean) -> Unit,
    val state: SheetState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        onToggle(false)
        state.b()
    }
}
