/*
 * Runs a feedback fetch inside a channelFlow and hands each emitted result to StateCollector in
 * mode 0, which writes it into FeedState.
 */
package app.feed

import app.net.tls.Dispatchers
import app.session5.EmptyModel
import app.troubleshoot3.FeedbackFetchCoroutine
import app.analytics4.SessionClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.onStart
import ui2.showLoading

class FeedLoader(
    private val viewModel: FeedState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val session = viewModel.getSession()
        channelFlow { FeedbackFetchCoroutine(
            repository = session.apiHelper,
            settings = EmptyModel(),
            endpoints = Dispatchers.current()
        )(this) }.onStart {
            // lastTime and count pair with StateCollector, which decrements count for each result
            // and hides the loading indicator at zero or after a 15-second quiet check.
            SessionClock.lastTime = System.currentTimeMillis()
            SessionClock.count++
            showLoading()
        }.collect(StateCollector(state = viewModel, kind = 0))
    }
}
