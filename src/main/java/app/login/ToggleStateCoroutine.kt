/*
 * Moves a SheetState in one of two directions, chosen by the enabled flag, then mirrors that
 * choice into enabledState.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.login

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState
import z0.*

class ToggleStateCoroutine(
    val enabled: Boolean,
    val biometricAuth: SheetState,
    val enabledState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    // enabled true calls biometricAuth.e() and false calls biometricAuth.b(). If that call throws,
    // enabledState keeps its old value, because the assignment runs afterwards.
    override suspend fun invoke(scope: CoroutineScope) {
        var shouldEnable : Boolean
        if (enabled) {
            biometricAuth.e()
            shouldEnable = true
        } else {
            biometricAuth.b()
            shouldEnable = false
        }

        // Update the local state to reflect the change
        enabledState.value = shouldEnable
    }
}
