package app.search

import app.dashboard.SuspendDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * The scope this collector was launched in goes to SuspendDispatcher along with owner.
 */
class FlowCollectLambda(
    private val owner: SearchController,
    private val scope: CoroutineScope
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(launchScope: CoroutineScope) {
        // Collects the state flow for as long as the scope lives
        owner.dispatcher.stateFlow.collect(
            SuspendDispatcher(19, owner, scope)
        )
    }
}
