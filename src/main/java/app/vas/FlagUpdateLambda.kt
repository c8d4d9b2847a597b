package app.vas

import androidx.compose.runtime.MutableState
import data.*
import androidx.compose.material3.SheetState

/**
 * Enables or disables the repository depending on [enabled] and then mirrors
 * the flag onto a state cell.
 */
class FlagUpdateLambda(
    private val enabled: Boolean,
    private val repository: SheetState,
    private val target: MutableState<Boolean>,
) {
    /**
     * The cell is set only after enable or disable returns; if either throws, it keeps its old
     * value.
     */
    suspend operator fun invoke() {
        if (enabled) {
            this.repository.enable()
            target.value = true
        } else {
            this.repository.disable()
            target.value = false
        }
    }
}
