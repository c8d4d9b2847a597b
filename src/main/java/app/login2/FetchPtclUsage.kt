/*
 * Decodes the dashboard ptcl response. The text from getCachedResponse, called with an empty
 * second argument and ScreenMode.NORMAL, is decoded as a WrappedResultResponse, and its
 * responseString as RemainingUsagePtclResponse. It sends the ProducerScope a SuccessResult with
 * the parsed usage, or an ErrorResult with null data and code "995".
 */
package app.login2

import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import dashboard.usage.ptcl.RemainingUsagePtclResponse
import kotlinx.coroutines.channels.ProducerScope
import app.remote2.WrappedResponse
import app.remote2.WrappedResultResponse
import result.ErrorResult
import result.SuccessResult

class FetchPtclUsage(private val api: ApiHelper) {
    suspend operator fun invoke(coScope: ProducerScope<Any>) = try {
        val response = api.json.decode(
            api.getCachedResponse("3scale_dashboard/dashboard/get/ptcl", "", ScreenMode.NORMAL),
            WrappedResultResponse.serializer()
        )
        val responseString = response.responseString
        // Only a non-null inner payload reaches the typed decode, and a decode failure there still
        // ends in the catch.
        if (responseString != null) {
            coScope.send(SuccessResult(
                WrappedResponse(
                    data = api.json.decode(
                        responseString,
                        RemainingUsagePtclResponse.serializer()
                    ) as RemainingUsagePtclResponse,
                    request = "3scale_dashboard/dashboard/get/ptcl"
                )
            ))
        } else {
            coScope.send((ErrorResult(WrappedResponse(
                data = null,
                request = "3scale_dashboard/dashboard/get/ptcl",
                responseCode = "995"
            ))))
        }
    } catch (e: Exception) {
        e.toString()
        coScope.send((ErrorResult(WrappedResponse(
            data = null,
            request = "3scale_dashboard/dashboard/get/ptcl",
            responseCode = "995"
        ))))
    }
}
