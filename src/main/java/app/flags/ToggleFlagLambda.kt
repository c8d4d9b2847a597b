/*
 * Suspendable callback that shows or hides targetState according to the fixed enable flag and
 * mirrors the result into visibleState.
 */
package app.flags

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class ToggleFlagLambda(private val enable: Boolean, private val targetState: SheetState, private val visibleState: MutableState<Boolean>): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (enable) {
            targetState.show()
            // The flag is set only after show() returns. If show() is cancelled, visibleState
            // keeps its old value.
            visibleState.value = true
        }
        else {
            targetState.hide()
            visibleState.value = false
        }
    }
}
