/*
 * Runs a guest login flow with an empty request model. GuestLoginStartLambda is invoked before the
 * first value, and ActionHandler2 collects the flow; it gets the shared flag twice, plus the owner
 * and the screen action. invoke suspends until the flow completes.
 */
package app.search

import app.billing.ActionHandler2
import app.login.ui.LoginScreenAction
import app.login2.GuestLoginCoroutine
import app.net.tls.Dispatchers
import app.session5.EmptyModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlin.jvm.internal.Ref

class LoginStepLambda(
    private val owner: SearchController,
    private val flag: Ref.BooleanRef,
    private val action: LoginScreenAction
) : suspend () -> Unit {
    override suspend fun invoke() {
        flow(
            GuestLoginCoroutine(
                owner.service.apiHelper,
                EmptyModel(),
                Dispatchers.current()
            )
        )
            .onStart(GuestLoginStartLambda())
            .collect(ActionHandler2(flag, owner, flag, action, 12))
    }
}
