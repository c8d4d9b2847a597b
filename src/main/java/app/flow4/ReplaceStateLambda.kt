/*
 * Calls e() on the sheet state when enabled is true and b() when it is false, then copies enabled
 * into the shared mutable state.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.flow4

import androidx.compose.runtime.MutableState
import androidx.compose.material3.SheetState
import z0.*

class ReplaceStateLambda(
    private val enabled: Boolean,
    private val source: SheetState,
    private val state: MutableState<Boolean>
) {


    suspend fun invoke() {
        if (enabled) {
            source.e()
        } else {
            source.b()
        }
        // Written only after the suspend sheet call returns.
        state.value = enabled
    }
}
