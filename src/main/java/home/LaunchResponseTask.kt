package home

import app.dashboard2.DashboardRepository
import app.dashboard2.DeepLinkHandler
import kotlinx.coroutines.CoroutineScope
import launchdata.LaunchResponse

/** SuspendDispatcher kind 6's step on the main thread: the deep link answered is routed by app.dashboard2's DeepLinkHandler. Declared in no file. */
class LaunchResponseTask(
    private val response: LaunchResponse,
    private val owner: DashboardRepository,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.DeepLinkHandler(response, owner)
    }
}
