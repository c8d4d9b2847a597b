@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui.state

import z0.y8_2
import z0.*

class DelayOnlyLambda(
    private val delayer: y8_2
) {
    suspend operator fun invoke() {
        // Completes only when b() returns, and no state is changed here.
        delayer.b()
    }
}
