package app.dailyreward

import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.remote2.ApiResult
import app.remote2.WrappedResultResponse
import app.result.ErrorResult
import app.result.SuccessResult
import go.C
import go.l
import kotlinx.coroutines.channels.ProducerScope
import loyaltypoints.GetLoyaltyPointsResponse
import app.json.decode
import kotlin.coroutines.cancellation.CancellationException

/**
 * Loads the loyalty points and sends the outcome to the given scope;
 * a missing payload or any failure is sent as an error with code 995.
 */
class LoyaltyPointsFetcher(
    private val apiRepository: ApiHelper,
    private val msisdn: String
) {
    suspend fun fetch(requestScope: ProducerScope<Any?>) {
        // A coroutine CancellationException is rethrown, so a cancelled fetch is not sent to the
        // scope as error 995.
        try {
            // The response is looked up for this msisdn in ScreenMode.NORMAL. Any failure to
            // obtain or decode it falls through to the catch below.
            val string = apiRepository.getCachedResponse("3scale_loyalty_points/loyaltyPoints/points/get", msisdn, ScreenMode.NORMAL)
            val payload = apiRepository.json.decode(string, WrappedResultResponse.serializer()).responseString
            // A null payload and a thrown exception both produce the same ErrorResult with code
            // 995, so a receiver cannot tell them apart.
            if (payload != null) {
                val decoded = apiRepository.json.decode(payload, GetLoyaltyPointsResponse.serializer())
                val loyaltyPoints = decoded as GetLoyaltyPointsResponse

                (requestScope as ProducerScope<Any?>).C.l(SuccessResult(ApiResult(request = "3scale_loyalty_points/loyaltyPoints/points/get", data = loyaltyPoints)))
            } else {
                (requestScope as ProducerScope<Any?>).C.l(ErrorResult(ApiResult<Any?>(request = "3scale_loyalty_points/loyaltyPoints/points/get", data = null, responseCode = "995")))
            }
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (exception: Exception) {
            // If requestScope is not a ProducerScope<Any?>, the cast in the try throws, and the cast in this catch
            // throws again and leaves fetch.
            exception.toString()
            (requestScope as ProducerScope<Any?>).C.l(ErrorResult(ApiResult<Any?>(request = "3scale_loyalty_points/loyaltyPoints/points/get", data = null, responseCode = "995")))
        }
    }
}
