/*
 * Runs the start callback first, then suspends on a call on the sheet state.
 */
package app.payment.ui

import androidx.compose.material3.SheetState
import z0.b

internal class InvokeThenAwaitLambda(
    val onStart: () -> Unit,
    val timer: SheetState,
) {
    suspend operator fun invoke() {
        onStart()
        timer.b()
    }
}
