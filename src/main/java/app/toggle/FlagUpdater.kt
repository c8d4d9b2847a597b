package app.toggle

import androidx.compose.material3.SheetState
import state.MutableState

// Shows or hides through the controller, then stores the flag in the holder.
class FlagUpdater(
    private val enabled: Boolean,
    private val controller: SheetState,
    private val valueHolder: MutableState<Boolean>
) {
    /**
     * The flag is stored only after show or hide returns, so a call that throws leaves the holder
     * unchanged.
     */
    suspend fun run() {
        if (enabled) {
            controller.show()
        } else {
            controller.hide()
        }
        valueHolder.value = enabled
    }
}
