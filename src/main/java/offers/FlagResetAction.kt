package offers

import app.offers2.ScreenCallbacksLite
import app.offers2.StreamInfoBuilder
import kotlinx.coroutines.flow.update
import kotlin.jvm.internal.Ref

/**
 * Shared reset lambda. kind = 0 clears `flagFlow`; kind = 1 runs [StreamInfoBuilder]
 * through [CoroutineLauncher] and then clears `flagFlow`; any other kind clears
 * `activeFlow` and calls `popBackStackTo` on the navigation host held by `navHostLazy`.
 */
internal class FlagResetAction(
    private val owner: ScreenCallbacksLite,
    private val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> owner.flagFlow.value = false
            1 -> {
                // A fresh flag for each invocation, handed to StreamInfoBuilder; it starts out
                // false.
                val launchedBefore = Ref.BooleanRef()
                CoroutineLauncher.launch(null, StreamInfoBuilder(owner, launchedBefore, null))
                // flagFlow is cleared as soon as the launch call returns, not when the launched
                // work finishes.
                owner.flagFlow.value = false
            }
            else -> {
                owner.activeFlow.update { false }
                // Resolving navHostLazy here delays creating the host until this branch first
                // runs.
                owner.navHostLazy.value.popBackStackTo()
            }
        }
    }
}
