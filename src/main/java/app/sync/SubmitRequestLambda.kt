/*
 * Places the given order through the presenter's API service. FirstLaunchLambda runs when
 * collection starts, and each reply goes to an ActionHandler2 that shares successFlag and the
 * presenter.
 */
package app.sync

import app.billing.ActionHandler2
import app.leads.ConnectionCheckoutModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart
import kotlin.jvm.internal.Ref

class SubmitRequestLambda(
    private val presenter: OtpViewModel,
    private val request: ConnectionCheckoutModel,
    private val successFlag: Ref.BooleanRef,
    private val contextRef: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // apiServiceRef is read when invoke runs, so the current service is the one used.
        // successFlag fills two of the handler's arguments.
        presenter.apiServiceRef.value.placeOrder(request)
            .onStart(app.contactinfo.FirstLaunchLambda())
            .collect(
                ActionHandler2(successFlag, successFlag, presenter, contextRef, 2)
            )
    }
}
