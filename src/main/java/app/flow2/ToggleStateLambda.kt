package app.flow2

import androidx.compose.runtime.MutableState
import androidx.compose.material3.SheetState
import app.material.enable
import app.material.reset

/**
 * Runs [SheetState.enable] when [enabled] is set, otherwise [SheetState.reset],
 * then stores [enabled] in [resultState].
 */
class ToggleStateLambda(
    private val enabled: Boolean,
    private val repository: SheetState,
    private val resultState: MutableState<Boolean>,
) {
    /**
     * The result is stored only after the repository call returns, so a throwing call leaves
     * resultState unchanged.
     */
    suspend operator fun invoke() {
        if (enabled) {
            repository.enable()
            resultState.value = true
        } else {
            repository.reset()
            resultState.value = false
        }
    }
}
