/*
 * Suspend step that uses the enabled flag to choose one of two SheetState calls and, once that
 * call returns, writes the same flag into the shared MutableState.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.cylebex

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState
import z0.*

internal class SetStateValueSuspend(
    private val enabled: Boolean,
    private val controller: SheetState,
    private val result: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (enabled) {
            controller.e()
            result.value = true
        } else {
            controller.b()
            result.value = false
        }
    }
}
