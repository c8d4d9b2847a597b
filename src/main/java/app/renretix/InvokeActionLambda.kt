package app.renretix

import kotlinx.coroutines.CoroutineScope
import kotlin.Unit

/**
 * Ignores the CoroutineScope argument and runs the action once per call.
 */
class InvokeActionLambda(
    private val action: Function0<Unit>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(
        p1: CoroutineScope
    ) {
        // Call the passed lambda
        action.invoke()
    }
}
