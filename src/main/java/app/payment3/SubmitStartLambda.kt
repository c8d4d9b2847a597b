package app.payment3

import app.composables.RequestCounterLambda
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * The schedule submit's onStart (BillPaymentSubmitLambda, kind 2), declared in no file: the request counter's start
 * (RequestCounterLambda: stamps the time, counts one pending request, shows the loader).
 */
class SubmitStartLambda(private val kind: Int, private val continuation: Continuation<Unit>?) : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) = RequestCounterLambda(continuation)(collector)
}
