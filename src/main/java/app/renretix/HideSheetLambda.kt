package app.renretix

import kotlinx.coroutines.CoroutineScope
import kotlin.Unit

/**
 * The CoroutineScope argument is never read; only the callback is invoked.
 */
class HideSheetLambda(
    private val callback: (Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(
        p1: CoroutineScope
    ) {
        // Simply call the stored lambda with 'false'
        callback.invoke(false)
    }
}
