/*
 * Unwraps the WrappedResultResponse that repository.getCachedResponse returns for the
 * super-overview key, then decodes its responseString as a SuperViewResponse. It sends
 * LoadSucceeded with the data, or LoadFailed with code "995" when the inner string is null or any
 * step, including the String cast, throws.
 */
package app.dashboard.usage

import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.events.LoadFailed
import app.events.LoadSucceeded
import app.remote2.WrappedResponse
import app.remote2.WrappedResultResponse
import app.superview.SuperViewResponse
import kotlinx.coroutines.channels.ProducerScope

class SuperOverviewLoader2(private val repository: ApiHelper) {

    suspend fun load(flow: ProducerScope<Any?>) {
        val json = repository.json

        try {
            val keyRemUsages = "3scale_super_overview/superoverview/get"


            val cachedResponse = repository.getCachedResponse(
                keyRemUsages,
                "",
                ScreenMode.NORMAL
            ) as String


            val responseString =
                json.decode(cachedResponse, WrappedResultResponse.serializer()).responseString
            if (responseString != null) {

                val response = json.decode(responseString, SuperViewResponse.serializer())

                // WrappedResponse is built here with positional arguments, unlike the named ones
                // in the other loaders, so their order must match its constructor.
                flow.send(LoadSucceeded(WrappedResponse(response, keyRemUsages, null)))
            } else {
                flow.send(LoadFailed(WrappedResponse<SuperViewResponse>(null, keyRemUsages, "995")))
            }

        } catch (e: Exception) {
            e.toString()
            // The local key exists only inside the try block, so this catch reads the class
            // property; both must hold the same string.
            flow.send(LoadFailed(WrappedResponse<SuperViewResponse>(null, keyRemUsages, "995")))
        }
    }

    private val keyRemUsages: String = "3scale_super_overview/superoverview/get"

}
