/*
 * Suspending block that calls enable or disable on the sheet state, depending on the flag, then
 * passes that same flag value to the callback.
 */
package app.daldarix

import androidx.compose.material3.SheetState
import app.repository.disable
import app.repository.enable
import kotlinx.coroutines.CoroutineScope

class FlagDispatchLambda(
    private val callback: (Boolean) -> Unit,
    private val flag: Boolean,
    private val repository: SheetState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result: Boolean
        if (flag) {
            repository.enable()
            result = true
        } else {
            repository.disable()
            result = false
        }
        // Invoked only after the enable or disable call returns.
        callback.invoke(result)
    }
}
