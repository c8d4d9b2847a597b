/*
 * Suspending block that waits, then sets the boolean state to false, calls disable on the sheet
 * state and passes false to the view model's callback if one is set.
 */
package app.daldarix

import androidx.compose.runtime.MutableState
import app.refresh.ContactViewModel
import androidx.compose.material3.SheetState
import app.repository.disable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedResetLambda(
    private val repository: SheetState,
    private val viewModel: ContactViewModel,
    private val state: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Delay is in milliseconds; if the scope is cancelled here, none of the three steps runs.
        delay(500L)
        state.value = false
        repository.disable()
        viewModel.callback?.invoke(false)
    }
}
