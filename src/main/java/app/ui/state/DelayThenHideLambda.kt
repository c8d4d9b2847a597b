/*
 * Suspends on delayer.b() and clears flagState to false afterwards, so a cancelled or failing b()
 * leaves the flag unchanged.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui.state

import androidx.compose.runtime.MutableState
import androidx.compose.material3.SheetState
import z0.*

class DelayThenHideLambda(
    private val flagState: MutableState<Boolean>,
    private val delayer: SheetState
) {
    suspend operator fun invoke() {
        delayer.b()
        flagState.value = false
    }
}
