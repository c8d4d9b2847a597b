package app.help.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

/**
 * The result of a DisposableEffect that resets its flag to false when the effect leaves the
 * composition.
 */
class ResetOnDispose(
    private val state: MutableState<Any?>,
    private val kind: Int
) : DisposableEffectResult {
    override fun dispose() {
        state.value = false
    }
}
