package app.flow2

import androidx.compose.runtime.MutableState
import app.material.Repository
import app.material.enable
import app.material.reset

/**
 * Runs [Repository.enable] when [enabled] is set, otherwise [Repository.reset],
 * then stores [enabled] in [resultState].
 */
class ToggleStateLambda(
    private val enabled: Boolean,
    private val repository: Repository,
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
