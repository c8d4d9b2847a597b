/*
 * Starts a loading phase by resetting the shared index state to -1 and raising the loading flag.
 * ClearLoadingCoroutine later overwrites both.
 */
package app.events2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ShowLoadingCoroutine(
    private val indexState: MutableIntState,
    private val loadingState: MutableState<Boolean>,
) {

    suspend operator fun CoroutineScope.invoke() {
        eventsTag
        indexState.intValue = -1
        loadingState.value = true
    }
}
