/*
 * Loads the language-content payload and reports it on a producer channel. invoke decodes the
 * string from ApiHelper.getCachedResponse as a WrappedResultResponse envelope, then decodes that
 * envelope's inner responseString as TranslationsResponse. It sends a Success wrapping the
 * translations, or an Error with null data and response code "995".
 */
package app.login2

import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import kotlinx.coroutines.channels.ProducerScope
import app.model2.TranslationsResponse
import app.remote2.WrappedResponse
import app.remote2.WrappedResultResponse
import work.space.superapp.config.constants.BaseResult.Error as ErrorResult
import work.space.superapp.config.constants.BaseResult.Success as SuccessResult

class FetchLanguageContent(private val api: ApiHelper) {
    /**
     * The try is an expression, so invoke returns what the last send returns, and it needs a
     * ProducerScope such as one from channelFlow or produce.
     */
    suspend operator fun invoke(coScope: ProducerScope<Any>) = try {
        val remoteResponse = api.json.decodeFromString(
            WrappedResultResponse.serializer(),
            api.getCachedResponse("3scale_general/general/languagecontent", "", ScreenMode.NORMAL)
        )
        val responseString = remoteResponse.responseString
        if (responseString != null) {
            coScope.send(SuccessResult(
                WrappedResponse(
                    data = api.json.decodeFromString(
                        TranslationsResponse.serializer(),
                        responseString
                    ) as TranslationsResponse,
                    request = "3scale_general/general/languagecontent"
                )
            ))
        } else {
            // A null inner payload is reported exactly like a thrown exception below.
            coScope.send(
                ErrorResult(
                    WrappedResponse(
                        data = null,
                        request = "3scale_general/general/languagecontent",
                        responseCode = "995"
                    )
                )
            )
        }
    } catch (e: Exception) {
        e.toString()
        coScope.send(
            ErrorResult(
                WrappedResponse(
                    data = null,
                    request = "3scale_general/general/languagecontent",
                    responseCode = "995"
                )
            )
        )
    }
}
