/*
 * A coroutine block that passes false to its callback; the sheet's dismiss button launches it.
 */
package app.spinwheel

import kotlinx.coroutines.CoroutineScope

class SheetDismissEffect(
    private val onResult: (Boolean) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        onResult(false)
    }
}
