/*
 * Has the same body as EnableFlagLambda: expand chooses between e() and b() on the sheet state,
 * and expandedState then receives expand.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.cylebex

import z0.*
import androidx.compose.material3.SheetState

/** Shows or hides the sheet, then stores whether it was shown. */
class ToggleFlagLambda(
    @JvmField val expand: kotlin.Boolean,
    @JvmField val sheetState: SheetState,
    @JvmField val expandedState: androidx.compose.runtime.MutableState<kotlin.Boolean>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        if (expand) {
            sheetState.e()
            expandedState.value = true
        } else {
            // b() runs before false is stored, so if it throws, expandedState keeps its previous
            // value.
            sheetState.b()
            expandedState.value = false
        }
    }
}
