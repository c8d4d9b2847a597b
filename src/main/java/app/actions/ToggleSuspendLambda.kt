@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.actions

import kotlinx.coroutines.CoroutineScope
import z0.y8_2
import z0.*

class ToggleSuspendLambda(
    val onToggle: (Boolean) -> Unit,
    val state: y8_2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // onToggle(false) runs first, so it fires even if state.b() throws.
        onToggle(false)
        state.b()
    }
}
