package app.timing2

import app.navhost.NavHostState

/**
 * Holds only the parent; the host is read when invoked, not when built.
 */
class LaunchLambda(
    private val parent: FilterViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        val host = parent.hostLazy.value

        // Static variant taking the host, an unset argument and the default mask
        NavHostState.popBackStackTo(host, null, 3)
    }
}
