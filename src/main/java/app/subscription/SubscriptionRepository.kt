package app.subscription

import app.api.ApiResult
import app.subscription.request.SubscribeRequest

/** The subscription repository `app.billing.actions.BillingViewModel` injects; SwipeResultLambda sends the subscribe request through it and hands on its answer. */
interface SubscriptionRepository {
    suspend fun subscribe(request: SubscribeRequest): ApiResult<*>
}
