package app.renretix

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that runs the given action once.
 */
class ActionInvokeLambda(
    val action: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored. Only action runs, with nothing passed in.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        action()
    }
}
