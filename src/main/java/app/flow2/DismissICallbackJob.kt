/*
 * Suspend job run with a coroutine scope: it calls disableFlag on the sheet state, then reports
 * false to the owner.
 */
package app.flow2

import repository.*
import app.offers2.ScreenCallbacksLite
import androidx.compose.material3.SheetState

class DismissICallbackJob(
    private val service: SheetState,
    private val owner: ScreenCallbacksLite
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        service.disableFlag()
        // When onResult is null, nothing is reported and only the flag is cleared.
        owner.onResult?.invoke(false)
    }
}
