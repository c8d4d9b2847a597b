package app.renretix

import eo.e0_2

/**
 * Suspend block that runs the given action once.
 */
class ActionInvokeLambda(
    val action: () -> Unit
) : suspend (e0_2) -> Unit {
    /**
     * The scope argument is ignored. Only action runs, with nothing passed in.
     */
    override suspend fun invoke(scope: e0_2) {
        action()
    }
}
