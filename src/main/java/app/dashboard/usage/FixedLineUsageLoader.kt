/*
 * Unwraps the WrappedResultResponse that repository.getCachedResponse returns for a fixed
 * dashboard key, then decodes its responseString as a RemainingUsagePtclResponse. The result goes
 * to the producer channel as LoadSucceeded with the decoded data, or as LoadFailed with code "995"
 * when the inner string is null or any step throws.
 */
package app.dashboard.usage

import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.events.LoadFailed
import app.events.LoadSucceeded
import app.remote2.WrappedResponse
import app.remote2.WrappedResultResponse
import work.space.superapp.data.remote.dto.dashboard.response.usage.ptcl.RemainingUsagePtclResponse
import kotlinx.coroutines.channels.ProducerScope

class FixedLineUsageLoader(private val repository: ApiHelper) {

    suspend fun load(flow: ProducerScope<Any?>) {
        val json = repository.json

        try {
            val keyRemUsages = "3scale_dashboard/dashboard/get/ptcl"

            // The cast throws if the helper returns null or a non-String value, and the catch
            // below turns that into LoadFailed.
            val cachedResponse = repository.getCachedResponse(
                keyRemUsages,
                "",
                ScreenMode.NORMAL
            ) as String


            val responseString =
                json.decode(cachedResponse, WrappedResultResponse.serializer()).responseString
            if (responseString != null) {

                val response = json.decode(responseString, RemainingUsagePtclResponse.serializer())

                flow.send(LoadSucceeded(WrappedResponse(request = keyRemUsages, data = response)))
            } else {
                flow.send(LoadFailed(WrappedResponse<Any?>(request = keyRemUsages, data = null, responseCode = "995")))
            }

        } catch (e: Exception) {
            e.toString()
            // The local key is scoped to the try block and can't be seen here, so this line uses
            // the class property instead; both strings must stay equal.
            flow.send(LoadFailed(WrappedResponse<Any?>(request = keyRemUsages, data = null, responseCode = "995")))
        }
    }

    private val keyRemUsages: String = "3scale_dashboard/dashboard/get/ptcl"

}
