/*
 * Suspending block whose only work is calling disable on the sheet state; it ignores the scope it
 * receives.
 */
package app.daldarix

import androidx.compose.material3.SheetState
import app.repository.disable
import kotlinx.coroutines.CoroutineScope

class SuspendCallLambda(
    private val repository: SheetState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repository.disable()
    }
}
