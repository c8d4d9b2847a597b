@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.checkout.async

import androidx.compose.runtime.MutableState
import androidx.compose.material3.SheetState
import z0.*

class SetFlagLambda(
    private val enabled: Boolean,
    private val store: SheetState,
    private val state: MutableState<Boolean>,
) {
    /**
     * The store call always finishes before the state is written, and the state always ends up
     * equal to enabled.
     */
    suspend operator fun invoke() {
        val updated = if (enabled) {
            store.e()
            true
        } else {
            store.b()
            false
        }

        state.value = updated
    }
}
