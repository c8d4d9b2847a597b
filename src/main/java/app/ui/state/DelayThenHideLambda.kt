@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui.state

import androidx.compose.runtime.MutableState
import z0.y8_2
import z0.*

class DelayThenHideLambda(
    private val flagState: MutableState<Boolean>,
    private val delayer: y8_2
) {
    suspend operator fun invoke() {
        delayer.b()
        // Set false only once b() returns normally; otherwise it is unchanged.
        flagState.value = false
    }
}
