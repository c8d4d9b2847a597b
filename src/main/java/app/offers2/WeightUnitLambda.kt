/*
 * Fetches weight unit data using a filter of "1", "lbs" and an empty string. It wraps the response
 * in an OnStartFlow and collects it into a RemoteStore bound to the policy and context.
 */
package app.offers2

import android.content.Context
import app.query.QueryFilter
import app.remote.RemoteStore
import flows.OnStartFlow
import kotlinx.coroutines.CoroutineScope

internal suspend fun loadWeightUnit(context: Context, policy: ErrorResponse, scope: CoroutineScope) {
    val api        = policy.unitsApi.value
    val query      = QueryFilter("1", "lbs", "")
    val response   = api.fetch(query)
    val flow       = OnStartFlow(WeightFlowLambda(2, null), response)
    val dispatcher = RemoteStore(5, policy, context)
    flow.collect(dispatcher)
}
