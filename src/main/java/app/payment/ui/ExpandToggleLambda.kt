/*
 * Suspends on one of two calls on the sheet state, chosen by the expanded flag.
 */
package app.payment.ui

import androidx.compose.material3.SheetState
import z0.b
import z0.e

internal class ExpandToggleLambda(
    val expanded: Boolean,
    val controller: SheetState,
) {
    suspend operator fun invoke() {
        if (expanded) controller.e() else controller.b()
    }
}
