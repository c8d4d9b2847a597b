package app.identity

import app.dashboard.SuspendDispatcher
import app.listeners.ResultListener
import kotlinx.coroutines.flow.onStart

internal class PollRequestLambda(
    private val invocation: RequestData,
    private val request: ResultListener
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Called on every invocation; onStart stamps activity time before values reach
        // SuspendDispatcher.
        val res = invocation.repository.fetchUsageData()
        res.onStart(ActivityStampLambda())
            .collect(SuspendDispatcher(21, invocation, request))
    }

}
