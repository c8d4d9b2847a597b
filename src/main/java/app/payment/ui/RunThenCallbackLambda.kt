/*
 * Awaits the sheet-state call first, so onComplete runs only if that call returns without throwing
 * or being cancelled.
 */
package app.payment.ui

import androidx.compose.material3.SheetState
import z0.b

internal class RunThenCallbackLambda(
    val controller: SheetState,
    val onComplete: () -> Unit,
) {
    suspend operator fun invoke() {
        controller.b()
        onComplete()
    }
}
