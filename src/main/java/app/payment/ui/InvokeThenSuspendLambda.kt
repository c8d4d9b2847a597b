/*
 * Runs the action first, so it has already happened even if the suspending sheet-state call that
 * follows is cancelled.
 */
package app.payment.ui

import androidx.compose.material3.SheetState
import z0.b

internal class InvokeThenSuspendLambda(
    val action: () -> Unit,
    val timer: SheetState,
) {
    suspend operator fun invoke() {
        action()
        timer.b()
    }
}
