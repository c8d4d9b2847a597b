@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.flow4

import androidx.compose.runtime.MutableState
import z0.y8_2
import z0.*

class ReplaceStateLambda(
    private val enabled: Boolean,
    private val source: y8_2,
    private val state: MutableState<Boolean>
) {


    /**
     * state is set to enabled only after source.e() or source.b() has returned.
     */
    suspend fun invoke() {
        if (enabled) {
            source.e()
        } else {
            source.b()
        }
        state.value = enabled
    }
}
