package app.timing2

/**
 * Holds only the parent; the host is read when invoked, not when built.
 */
class LaunchLambda(
    private val parent: FilterViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        val host = parent.hostLazy.value

        // No route given and inclusive left at its default
        host.popBackStackTo()
    }
}
