/*
 * Unwraps the WrappedResultResponse that repository.getCachedResponse returns for a fixed
 * offers-service widgets key, then decodes its responseString as a PackagesWidgetResponse. The
 * outcome goes to the producer channel as LoadSucceeded with the data, or as LoadFailed with code
 * "995" on a null inner string or any thrown exception.
 */
package app.dashboard.usage

import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.events.LoadFailed
import app.events.LoadSucceeded
import app.remote2.WrappedResponse
import app.remote2.WrappedResultResponse
import dto.vas.response.PackagesWidgetResponse
import kotlinx.coroutines.channels.ProducerScope

class PackagesWidgetLoader(private val repository: ApiHelper) {

    suspend fun load(flow: ProducerScope<Any?>) {
        val json = repository.json

        try {
            val keyRemUsages = "3scale_offersservice/offers_service/widgets/getPackagewidgets"

            // Casting to String throws when the helper returns null or another type, which the
            // catch reports as LoadFailed.
            val cachedResponse = repository.getCachedResponse(
                keyRemUsages,
                "general",
                ScreenMode.NORMAL
            ) as String


            val responseString =
                json.decode(cachedResponse, WrappedResultResponse.serializer()).responseString
            if (responseString != null) {

                val response = json.decode(responseString, PackagesWidgetResponse.serializer())

                flow.send(LoadSucceeded(WrappedResponse(request = keyRemUsages, data = response)))
            } else {
                flow.send(LoadFailed(WrappedResponse<Any?>(request = keyRemUsages, data = null, responseCode = "995")))
            }

        } catch (e: Exception) {
            e.toString()
            // The try-scoped local key can't be seen here, so this uses the class property; the
            // two strings must match.
            flow.send(LoadFailed(WrappedResponse<Any?>(request = keyRemUsages, data = null, responseCode = "995")))
        }
    }

    private val keyRemUsages: String = "3scale_offersservice/offers_service/widgets/getPackagewidgets"

}
