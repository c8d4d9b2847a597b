/*
 * Sets the sheet flag from the enabled argument, then copies the same Boolean into the Compose
 * state.
 */
package app.flow2

import androidx.compose.runtime.MutableState
import repository.*
import androidx.compose.material3.SheetState

class FlagEnableJob(
    private val enabled: Boolean,
    private val service: SheetState,
    private val state: MutableState<Boolean>
) {
    suspend fun run() {
        val value = if (enabled) {
            service.enableFlag()
            true
        } else {
            service.disableFlag()
            false
        }
        // The state is written only after the sheet call returns. For example, enabled = true
        // calls enableFlag and then stores true.
        state.value = value
    }
}
