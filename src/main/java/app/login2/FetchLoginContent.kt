/*
 * Same flow as the language-content loader, but for the login-content path. The cached response is
 * decoded as a WrappedResultResponse, and its responseString is decoded as LoginDetailsResponse.
 * The outcome is sent to the given ProducerScope as one Success or Error result.
 */
package app.login2

import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import kotlinx.coroutines.channels.ProducerScope
import login.LoginDetailsResponse
import app.remote2.WrappedResponse
import app.remote2.WrappedResultResponse
import work.space.superapp.config.constants.BaseResult.Error as ErrorResult
import work.space.superapp.config.constants.BaseResult.Success as SuccessResult

class FetchLoginContent(private val api: ApiHelper) {
    suspend operator fun invoke(coroutineScope: ProducerScope<Any>) = try {
        val response = api.json.decodeFromString(
            WrappedResultResponse.serializer(),
            api.getCachedResponse("3scale_general/general/logincontent", "", ScreenMode.NORMAL)
        )
        // responseString is the envelope's inner JSON text, and the second decode runs only when
        // it is present.
        val responString = response.responseString
        if (responString != null) {
            coroutineScope.send(
                SuccessResult(
                    WrappedResponse(
                        data = api.json.decodeFromString(
                            LoginDetailsResponse.serializer(),
                            responString
                        ) as LoginDetailsResponse,
                        request = "3scale_general/general/logincontent"
                    )
                )
            )
        } else {
            // Error results carry null data, the request path and code "995", whether the payload
            // was missing or decoding failed.
            coroutineScope.send(
                ErrorResult(
                    WrappedResponse(
                        data = null,
                        request = "3scale_general/general/logincontent",
                        responseCode = "995"
                    )
                )
            )
        }
    } catch (e: Exception) {
        // Any Exception from getCachedResponse or either decode lands here, including a payload
        // that does not match LoginDetailsResponse.
        e.toString()
        coroutineScope.send(
            ErrorResult(
                WrappedResponse(
                    data = null,
                    request = "3scale_general/general/logincontent",
                    responseCode = "995"
                )
            )
        )
    }
}
