@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.actions

import eo.e0_2
import z0.y8_2
import z0.*

class ToggleSuspendLambda(
    val onToggle: (Boolean) -> Unit,
    val state: y8_2
) : suspend (e0_2) -> Unit {

    override suspend fun invoke(scope: e0_2) {
        // onToggle(false) runs first, so it fires even if state.b() throws.
        onToggle(false)
        state.b()
    }
}
