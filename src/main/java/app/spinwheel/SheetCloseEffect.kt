/*
 * A coroutine block that passes false to its callback; the sheet's close icon launches it after
 * hiding.
 */
package app.spinwheel

import kotlinx.coroutines.CoroutineScope

class SheetCloseEffect(
    private val onResult: (Boolean) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
            onResult(false)
    }
}
