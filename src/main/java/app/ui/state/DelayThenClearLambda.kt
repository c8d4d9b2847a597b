@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui.state

import c1.e1_2
import z0.y8_2
import z0.*

class DelayThenClearLambda(
    private val flagState: e1_2<Boolean>,
    private val delayer: y8_2
) {
    suspend operator fun invoke() {
        delayer.b()
        // Cleared only after b() returns; a throw leaves it true.
        flagState.value = false
    }
}
