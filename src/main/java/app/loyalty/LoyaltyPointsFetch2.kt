/*
 * Fetches loyalty points for the session's secondary number. It may first drop a cached entry,
 * then wraps LoyaltyPointsFetchLambda over the repository API into a source, and collects that
 * source with ResultCollector variant 0, which hands the GetLoyaltyPointsResponse to onResult.
 */
package app.loyalty

import app.crypto.CryptoUtil
import app.dailyreward.LoyaltyPointsFetchLambda
import rewards2.GetLoyaltySessionModel
import app.net.tls.Dispatchers
import app.remote2.AppSession
import ho.r_2
import ho.w0

class LoyaltyPointsFetch2(
    val omitInput: Boolean,
    val repository: RangeRepository,
    val onResult: Function1<Any?, Unit>
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Drops the cached entry for this endpoint key before fetching.
        if (omitInput) {
            repository.cache.invalidate("3scale_loyalty_points/loyaltyPoints/points/get", "")
        }

        val loyaltyPointsFetchImpl = repository.repo
        // The request model carries the encrypted secondary number, while the raw number is passed
        // to the lambda separately as method.
        val interceptor = GetLoyaltySessionModel(CryptoUtil.encryptGcm(AppSession.secondaryMsisdn))
        val api = loyaltyPointsFetchImpl.api
        val method = AppSession.secondaryMsisdn
        val ioDispatcher = Dispatchers.current()

        val source = w0.f(LoyaltyPointsFetchLambda(api, method, interceptor, ioDispatcher, null))
        val startAction: suspend kotlinx.coroutines.flow.FlowCollector<Any?>.() -> Unit = { ResponseCounterUpdateB(Unit) }
        // Variant 0 decrements the shared pending count for each emitted result before delivering
        // the points.
        r_2(startAction, source).collect(ResultCollector(0, onResult))
    }
}
