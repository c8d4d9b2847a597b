/*
 * Calls e() on the sheet state and sets tileState to true when assistTileActive is true, or calls
 * b() and sets it to false otherwise.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package launch

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

import androidx.compose.material3.SheetState
import z0.*

class StateSetterLambda(
    val assistTileActive: Boolean,
    val animatable: SheetState,
    val tileState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        val targetValue: Boolean
        if (assistTileActive) {
            animatable.e()
            targetValue = true
        } else {
            animatable.b()
            targetValue = false
        }
        // Written only after the sheet call returns; if that call throws, tileState keeps its old
        // value.
        tileState.value = targetValue
    }
}
