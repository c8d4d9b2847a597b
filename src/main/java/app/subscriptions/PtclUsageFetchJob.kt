/*
 * Reads the cached dashboard response for the ptcl usage path and emits the decoded usage as a
 * SuccessResult on the given collector. The cached text is decoded twice: first into
 * WrappedResultResponse, then its responseString into RemainingUsagePtclResponse. If
 * responseString is null or any step throws, an ErrorResult with code 995 and the same request
 * path is emitted instead.
 */
package app.subscriptions

import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import kotlinx.coroutines.flow.FlowCollector
import work.space.superapp.data.remote.dto.dashboard.response.usage.ptcl.RemainingUsagePtclResponse
import app.remote2.WrappedResponse
import app.remote2.WrappedResultResponse
import results.ErrorResult
import results.SuccessResult
import app.json.decode

class PtclUsageFetchJob constructor(
    private val repository : ApiHelper
) {
    suspend fun run(flowCollector : FlowCollector<Any>) {

        try {
            // The cached text must be JSON matching WrappedResultResponse; if it does not parse,
            // control goes to the catch below.
            val result = repository.json.decode(
                repository.getCachedResponse("3scale_dashboard/dashboard/get/ptcl","" , ScreenMode.NORMAL),
                WrappedResultResponse.serializer()
            )
            // A null responseString skips the success path and falls to the run branch.
            result.responseString?.let { responseString ->
                val ptclRemainingUsageResponse =
                    repository.json.decode(
                        responseString,
                        RemainingUsagePtclResponse.serializer()
                    ) as RemainingUsagePtclResponse

                flowCollector.emit(
                    SuccessResult(
                        WrappedResponse(
                            data = ptclRemainingUsageResponse,
                            request = "3scale_dashboard/dashboard/get/ptcl"
                        )
                    )
                )

            }  ?: run {
                flowCollector.emit(ErrorResult(
                    WrappedResponse<RemainingUsagePtclResponse>(
                        responseCode = "995",
                        request = "3scale_dashboard/dashboard/get/ptcl"
                    )
                ))
            }


        } catch (e: Exception) {
            e.toString()
            // Failures in getCachedResponse, in either decode or in the success emit all land here
            // and emit the same 995 error as a missing responseString.
            flowCollector.emit(
                ErrorResult(
                    WrappedResponse<RemainingUsagePtclResponse>(
                        responseCode = "995",
                        request = "3scale_dashboard/dashboard/get/ptcl"
                    )
                )
            )
        }

    }
}
