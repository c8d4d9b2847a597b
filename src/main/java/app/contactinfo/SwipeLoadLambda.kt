/*
 * Runs FetchLoginContent inside a channel flow, using the session's API helper. When collection
 * starts, TimestampLambda stamps SessionClock.lastTime. Each emitted result then goes to a
 * ResultCollector built with the view model and 11.
 */
package app.contactinfo

import collectors.ResultCollector
import app.login2.FetchLoginContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.onStart

/**
 * Loads login-screen content and collects it for the view model.
 */
class SwipeLoadLambda(private val viewModel: VerificationViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val service = viewModel.sessionManager.service.apiHelper
        val loginContentResult = channelFlow<Any> { FetchLoginContent(service)(this) }
        loginContentResult
            .onStart(TimestampLambda())
            .collect(ResultCollector(viewModel, 11))
    }
}
