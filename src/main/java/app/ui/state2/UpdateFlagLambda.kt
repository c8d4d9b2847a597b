/*
 * Coroutine body that calls e or b on a SheetState, depending on enabled, and then writes enabled
 * into target.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui.state2

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState
import z0.*

class UpdateFlagLambda(
    private val enabled: Boolean,
    private val sourceState: SheetState,
    private val target: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val newValue: Boolean
        if (enabled) {
            newValue = true
            sourceState.e()
        } else {
            newValue = false
            sourceState.b()
        }
        // Written only after the sheet call returns, so if that call suspends, target changes
        // after it completes. True goes with e and false with b.
        target.value = newValue
    }
}
