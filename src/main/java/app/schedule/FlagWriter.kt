/*
 * Coroutine block that, when launched, writes its fixed enabled value into the held Compose state,
 * ignoring the scope.
 */
package app.schedule

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class FlagWriter(
    private val enabled: Boolean,
    private val valueState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        valueState.value = enabled
    }
}
