/*
 * Collects the startup controller's sync flow, stamping the session clock at start and routing
 * each emitted value to SuspendDispatcher.
 */
package app.dispatch3

import app.dashboard.SuspendDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart

/**
 * Collects the sync flow into [SuspendDispatcher], stamping [app.analytics4.SessionClock] when collection starts.
 */
class CollectProfileFlow(
    private val host: Attributes2,
    private val pager: Lazy<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(arg: CoroutineScope) {
        // collect suspends until the flow completes or the coroutine is cancelled.
        host.startupController().buildSyncFlow()
            .onStart(StaticValueStorerTwo(
            ))
            .collect(SuspendDispatcher(13, pager, host))
    }
}
