/*
 * Suspends on the held SheetState's b() and returns when it completes, writing no other state.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui.state

import androidx.compose.material3.SheetState
import z0.*

class DelayOnlyLambda(
    private val delayer: SheetState
) {
    suspend operator fun invoke() {
        delayer.b()
    }
}
