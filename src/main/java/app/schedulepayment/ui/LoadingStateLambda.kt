/*
 * Suspend function object that makes one of two SheetState calls, picked by a fixed flag, and then
 * copies that flag into a Compose state.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.schedulepayment.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState
import z0.*

/**
 * Shows or hides the sheet, then stores [enabled] in [state].
 */
class LoadingStateLambda(
    private val enabled: Boolean,
    private val repository: SheetState,
    private val state: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (enabled) {
            repository.e()
        } else {
            repository.b()
        }
        // This line runs only after the chosen call returns. If that call throws or the coroutine
        // is cancelled, state keeps its old value.
        state.value = enabled
    }
}
