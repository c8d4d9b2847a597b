/*
 * Runs the swipe-result request built from the view model's API client, the given swipe request
 * and the current dispatch environment, and hands what it emits to an ActionHandler.
 */
package app.identity

import app.billing.actions.StateUpdateHandler
import app.dispatch.ActionHandler
import app.net.tls.currentDispatchEnvironment
import app.subscriptions.SwipeResultRequest
import app.swipe.SwipeRequest
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

class SwipeResultFlow(private val viewModel: IdentityVerificationScreenViewModel,
                      private val request: SwipeRequest,
                      private val resultRef: Ref.ObjectRef<Any?>,
                      private val navigator: StateUpdateHandler
) {
    suspend operator fun invoke() {
        // TimestampUpdater runs in onStart, before anything is emitted, so SessionClock is stamped
        // and the loader shown first; resultRef is passed to ActionHandler twice.
        flow(SwipeResultRequest(viewModel.api.client, request, currentDispatchEnvironment()))
            .onStart { TimestampUpdater()(Unit) }
            .collect(ActionHandler(resultRef, resultRef, navigator, 22))
    }
}
