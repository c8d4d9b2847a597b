/*
 * Suspend function object that submits feedback for a signal request. It builds a flow whose body
 * is SubmitFeedbackCoroutine over the session repository's API. When collection starts,
 * TimestampLambda stamps SessionClock and shows loading. Each emission then goes to
 * AttributesSerializer bound to the view model. The scope parameter is unused.
 */
package app.feed

import dispatch.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import model.FeedbackViewModel
import app.troubleshoot3.SubmitFeedbackCoroutine
import signal.SignalRequest

class SendSignalLambda(
    private val viewModel: InputViewModel,
    private val request: SignalRequest,
    private val event: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val session = viewModel.getSession()
        val model = FeedbackViewModel(request.id, event)
        val repo = session.repository.api
        val dispatchers = DispatcherProvider.get()
        val feedbackFlow = flow(
            SubmitFeedbackCoroutine(repo, model, dispatchers, null)
        )
        val stateCollector = feedbackFlow.onStart(TimestampLambda())
        val complete = AttributesSerializer(viewModel, 2)
        stateCollector.collect(complete)
    }
}
