package app.renretix

import eo.e0_2
import kotlin.Unit

/**
 * Ignores the e0_2 argument and runs the action once per call.
 */
class InvokeActionLambda(
    private val action: Function0<Unit>
) : suspend (e0_2) -> Unit {

    override suspend fun invoke(
        p1: e0_2
    ) {
        // Call the passed lambda
        action.invoke()
    }
}
