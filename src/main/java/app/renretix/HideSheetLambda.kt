package app.renretix

import eo.e0_2
import kotlin.Unit

/**
 * The e0_2 argument is never read; only the callback is invoked.
 */
class HideSheetLambda(
    private val callback: (Boolean) -> Unit
) : suspend (e0_2) -> Unit {

    override suspend fun invoke(
        p1: e0_2
    ) {
        // Simply call the stored lambda with 'false'
        callback.invoke(false)
    }
}
