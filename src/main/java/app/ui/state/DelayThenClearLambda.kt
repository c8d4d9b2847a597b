/*
 * Awaits delayer.b(), then sets flagState to false, so the flag is written only if b() returns
 * normally rather than throwing or being cancelled.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui.state

import androidx.compose.runtime.MutableState
import androidx.compose.material3.SheetState
import z0.*

class DelayThenClearLambda(
    private val flagState: MutableState<Boolean>,
    private val delayer: SheetState
) {
    suspend operator fun invoke() {
        delayer.b()
        flagState.value = false
    }
}
