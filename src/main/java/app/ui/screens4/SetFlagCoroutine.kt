/*
 * Runs as a suspend lambda over a CoroutineScope: enabled picks one of two SheetState calls, and
 * flagState is then set to the same value as enabled.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui.screens4

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState
import z0.*

/**
 * Shows or hides the sheet and then stores the resulting visibility in [flagState].
 */
class SetFlagCoroutine(
    val enabled: Boolean,
    val controller: SheetState,
    val flagState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    // The flag is written only after the controller call returns, so if that call throws,
    // flagState keeps its previous value.
    override suspend fun invoke(scope: CoroutineScope) {
        if (enabled) {
            controller.e()
            flagState.value = true
        } else {
            controller.b()
            flagState.value = false
        }
    }
}
