package app.subscription

import app.api.status
import app.subscription.request.SubscribeRequest
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/** Sends [request] through [repository], keeps the answer's text in [status] and hands the answer to [onResult] (BillingViewModel.submitSubscriptionId). */
class SwipeResultLambda(
    private val repository: SubscriptionRepository,
    private val request: SubscribeRequest,
    private val status: Ref.ObjectRef<String>,
    private val onResult: (Any?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = repository.subscribe(request)
        status.element = result.status ?: ""
        onResult(result)
    }
}
