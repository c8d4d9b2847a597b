/*
 * Fetches the in-app video tutorial list with a signed HTTPS POST and reports the outcome on a
 * coroutine producer channel. When a call fails, it falls back to the last cached server reply.
 * fetchVideoTutorials checks connectivity, builds the body from the tutorial model and session
 * headers, and signs it with a timestamp. It then verifies and decodes the wrapped reply and
 * stores the raw reply in the response cache, keyed by endpoint and language. The private helpers
 * read that same cache entry back to build error results, so an error code can still travel with
 * previously loaded tutorials.
 */
package app.login2

import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.crypto.CryptoUtil
import app.remote2.AppSession
import app.remote2.Environment2
import app.model.ErrorMessageResponse as ErrorResponse
import app.remote2.WrappedResponse
import app.remote2.WrappedResponseError
import app.remote2.WrappedResultResponse
import app.settings.BaseRequest
import work.space.superapp.data.remote.dto.base.RequestHeaders
import app.error.ErrorResult
import app.error.SuccessResult
import helpandsupport.videotutorials.VideoTutorialsRequest
import app.helpers.CommonHelpers
import app.remote2.CodeDescription
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import kotlinx.coroutines.channels.ProducerScope
import app.debug.DebugText
import io.ktor.http.isSuccess
import support.VideoTutorialModel
import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import work.space.superapp.data.remote.dto.helpandsupport.videotutorials.VideoTutorialsResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale

/**
 * savedLanguage is only used as part of the cache key, both when storing a fresh reply and when
 * reading the cached one back. Requests and reads for different languages therefore use separate
 * entries.
 */
class VideoTutorialLoader(private val apiHelper: ApiHelper, private val savedLanguage: String, private val videoTutorialModel: VideoTutorialModel, environment: Environment2) {
    val environment: Environment2 = environment

    /**
     * Results are sent on responseFlow rather than returned. An offline check, a successful
     * exchange and each caught exception all lead to a send of either ErrorResult or SuccessResult
     * wrapping a WrappedResponse.
     */
    suspend fun fetchVideoTutorials(responseFlow: ProducerScope<Any?>) {
        val clickedEndPoint = VIDEO_TUTORIAL_END_POINT

        // Handle no internet case
        if (!AppUtils.isNetworkConnected(apiHelper.context)) {
            // This runs before the try below, so it uses the fallback that never throws.
            val response = cachedResponseOrFallback(
                "900",
                apiHelper.getStrings().translate("Please Check your Internet")
            )
            responseFlow.send(ErrorResult(response))
            return
        }
        if (AppUtils.isTrueConfig()) {
            CommonHelpers.logPair("HUN_", "_Skip_")
        }
        // This one timestamp string is reused for the signature, the request body, reply
        // verification and elapsed-time logging. Those steps must all see the same value.
        val currentTimeMillis = System.currentTimeMillis().toString()

        try {
            val environment2 = apiHelper.getHttpClient()
            val httpRequestBuilderBuilder = HttpRequestBuilder()
            httpRequestBuilderBuilder.method = HttpMethod.Post
            httpRequestBuilderBuilder.url {
                // resolveUrl gives the whole URL (base and path); it was assigned to host, which takes a host name only.
                takeFrom(environment.resolveUrl(clickedEndPoint))
                protocol = URLProtocol.HTTPS
            }
            httpRequestBuilderBuilder.headers {
                append("user_key", CryptoUtil.decrypt("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy"))
            }

            val jsonString = apiHelper.getJson().encode(
                VideoTutorialsRequest.serializer(),
                videoTutorialModel.toRequest() as VideoTutorialsRequest
            )

            var requestHeaders = videoTutorialModel.requestHeadersModel

            // Session values are trimmed and written onto the header model obtained from
            // videoTutorialModel. This happens before the headers are encoded below, so the signed
            // payload carries the current session.
            requestHeaders.primaryMsisdn = AppSession.getPrimaryMsisdn().trim()
            requestHeaders.secondaryMsisdn = AppSession.getSecondaryMsisdn().trim()
            requestHeaders.isGuest = AppSession.getIsGuest().trim()
            requestHeaders.language = AppSession.getSavedLanguage().trim()
            requestHeaders.subscriberType = AppSession.getSubscriberType().trim()
            requestHeaders.token = AppSession.getToken().trim()
            requestHeaders.subToken = AppSession.getSubToken().trim()
            requestHeaders.network = AppSession.getNetwork().trim()
            requestHeaders.csvSegmentIds = AppSession.getCsvSegmentIds().trim()
            requestHeaders.segmentIds = AppSession.getSegmentIds().trim()
            requestHeaders.fcmId = AppSession.getFcmId().trim()


            // The payload JSON and the encoded headers are combined into one string. The signature
            // below is computed over exactly that string.
            val headersJson = apiHelper.buildRequestBody(
                jsonString,
                apiHelper.getJson().encode(RequestHeaders.serializer(), videoTutorialModel.requestHeadersModel.toRequestModel())
            )
            val sinRes = ApiHelper.computeSignature(
                currentTimeMillis,
                headersJson
            )

            // The body sent is the signature, the combined headers/payload string and the
            // timestamp, wrapped in BaseRequest.
            httpRequestBuilderBuilder.setBody(
                BaseRequest(
                    sinRes,
                    headersJson,
                    currentTimeMillis
                )
            )
            httpRequestBuilderBuilder.contentType(ContentType.Application.Json)

            val httpResponse = HttpStatement(httpRequestBuilderBuilder, environment2).execute()
            val responseBody = httpResponse.body<String>()
            DebugText.of("response_")
            this.apiHelper.logApiResponse(
                responseBody,
                clickedEndPoint,
                currentTimeMillis,
                httpResponse,
                this.videoTutorialModel
            )
            // On a non-2xx status, the numeric status becomes the response code. For example, 404
            // gives "404", and the body is parsed as an error message. If that parse throws,
            // control falls to the generic catch below and the result carries code 999.
            if (!httpResponse.status.isSuccess()) {
                val wrappedResponse = errorResponse(httpResponse.status.value.toString(), responseBody)
                responseFlow.send(ErrorResult(wrappedResponse))
            } else {
                val wrapped = apiHelper.getJson().decode(responseBody, WrappedResultResponse.serializer())
                // 0: verified, 1: not verified
                val wrappedResponse = when (ApiHelper.verifyResponse(wrapped, currentTimeMillis).ordinal) {
                    0 -> try {
                        val responseString = wrapped.getResponseString()
                        // A reply whose inner string is missing, blank or the literal text null in
                        // any letter case (for example "NULL" lowercases to "null") is treated as
                        // empty. It falls back to the cache with the reply's code, or 508 when the
                        // reply has none.
                        if (responseString != null &&
                            responseString.lowercase(Locale.ENGLISH) != "null" &&
                            !responseString.isBlank()
                        ) {
                            val decoded = apiHelper.getJson().decode(
                                responseString,
                                VideoTutorialsResponse.serializer()
                            ) as VideoTutorialsResponse
                            // The whole raw response body, that is the wrapped envelope, is
                            // cached, not the decoded tutorials. This is why the cache readers
                            // decode a WrappedResultResponse first and then its inner string.
                            val cacheEntry = ApiHelper.buildCacheKey(clickedEndPoint, savedLanguage)
                            // An existing entry is updated and a new one inserted, so each
                            // endpoint and language pair keeps a single cached reply.
                            if (cacheEntry.exists) {
                                apiHelper.getResponseCache().update(cacheEntry.key, responseBody)
                            } else {
                                apiHelper.getResponseCache().insert(cacheEntry.key, responseBody)
                            }
                            WrappedResponse(
                                decoded,
                                clickedEndPoint,
                                wrapped.responseCode,
                                wrapped.responseMessage
                            )
                        } else {
                            val message = wrapped.responseMessage ?: ""
                            cachedResponseOrFallback(wrapped.responseCode ?: "508", message)
                        }
                    } catch (e: Exception) {
                        e.toString()
                        DebugText.of("catch_", "Verified")
                        val message = wrapped.responseMessage ?: ""
                        cachedResponseOrFallback(wrapped.responseCode ?: "508", message)
                    }
                    1 -> {
                        DebugText.of("NotVerified_")
                        AnalyticsTracker.track(clickedEndPoint)
                        errorResponse("993", "")
                    }
                    // Ordinal 2 maps to code 995. errorResponse then ignores the empty body and
                    // uses the internet-check message.
                    2 -> errorResponse("995", "")
                    else -> throw NoWhenBranchMatchedException()
                }
                // Fallback and error-coded results produced in this branch are still sent as
                // SuccessResult. The caller has to inspect the response code to tell them apart.
                responseFlow.send(SuccessResult(wrappedResponse))
            }
        } catch (e: HttpRequestTimeoutException) {
            val seconds = CommonHelpers.requestTime(e, "catch_", "HttpRequestTimeoutException", currentTimeMillis)
            ApiHelper.logApiCall(
                clickedEndPoint,
                seconds,
                CodeDescription("994", e.toString().trimIndent()),
                videoTutorialModel
            )
            val wrappedResponse = cachedResponseOrFallback(
                "994",
                apiHelper.getStrings().translate("COMMON_SCREEN_lbl_something_wrong")
            )
            responseFlow.send(ErrorResult(wrappedResponse))
        } catch (e: ConnectException) {
            val seconds = CommonHelpers.requestTime(e, "catch_", "Connection", currentTimeMillis)
            ApiHelper.logApiCall(
                clickedEndPoint,
                seconds,
                CodeDescription("900", e.toString().trimIndent()),
                videoTutorialModel
            )
            val wrappedResponse = cachedResponseOrFallback(
                "994",
                apiHelper.getStrings().translate("COMMON_SCREEN_lbl_something_wrong")
            )
            responseFlow.send(ErrorResult(wrappedResponse))
        } catch (e: SocketTimeoutException) {
            val seconds = CommonHelpers.requestTime(e, "catch_", "SocketTimeoutException", currentTimeMillis)
            ApiHelper.logApiCall(
                clickedEndPoint,
                seconds,
                CodeDescription("994", e.toString().trimIndent()),
                videoTutorialModel
            )
            val wrappedResponse = cachedResponseOrFallback(
                "994",
                apiHelper.getStrings().translate("COMMON_SCREEN_lbl_something_wrong")
            )
            responseFlow.send(ErrorResult(wrappedResponse))
        } catch (e: Exception) {
            // Exceptions not matched above get code 999 unless the message mentions a 504 Gateway
            // for the endpoint compared here. The result is sent before the call is logged.
            val errorMessage = CommonHelpers.exceptionMessage(e, "catch_", "Exception")
            val wrappedResponse = if (errorMessage != null &&
                errorMessage.contains("504 Gateway", true) &&
                clickedEndPoint == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                cachedResponseOrFallback(
                    "994",
                    apiHelper.getStrings().translate("COMMON_SCREEN_lbl_something_wrong")
                )
            } else {
                cachedResponseOrFallback(
                    "999",
                    apiHelper.getStrings().translate("COMMON_SCREEN_lbl_something_wrong")
                )
            }
            responseFlow.send(ErrorResult(wrappedResponse))
            ApiHelper.logApiCall(
                clickedEndPoint,
                currentTimeMillis.toLong(),
                CodeDescription("999", e.toString().trimIndent()),
                videoTutorialModel
            )
        }
    }

    // Error body message is used except for codes 993 and 995, which get the internet message
    private fun errorResponse(responseCode: String, responseBody: String): WrappedResponse<VideoTutorialsResponse> {
        val message = if (responseCode != "993" && responseCode != "995") {
            apiHelper.getJson().decode(responseBody, ErrorResponse.serializer()).message
        } else {
            apiHelper.getStrings().translate("Please Check your Internet")
        }
        return cachedOrEmptyResponse(responseCode, message)
    }

    // Wraps the cached tutorials, or no data when the cache holds none
    private fun cachedOrEmptyResponse(responseCode: String, message: String?): WrappedResponse<VideoTutorialsResponse> {
        val cached = apiHelper.getJson().decode(
            apiHelper.getCachedResponse(VIDEO_TUTORIAL_END_POINT, savedLanguage, ScreenMode.NORMAL),
            WrappedResultResponse.serializer()
        )
        // Both null and blank inner strings yield a response with no data but with the given code
        // and message.
        return if (!cached.getResponseString().isNullOrBlank()) {
            WrappedResponse(
                apiHelper.getJson().decode(
                    cached.getResponseString()!!,
                    VideoTutorialsResponse.serializer()
                ) as VideoTutorialsResponse,
                VIDEO_TUTORIAL_END_POINT,
                responseCode,
                message
            )
        } else {
            WrappedResponse<VideoTutorialsResponse>(null, VIDEO_TUTORIAL_END_POINT, responseCode, message)
        }
    }

    // Like cachedOrEmptyResponse, but cache read and parse failures become a response without data
    private fun cachedResponseOrFallback(responseCode: String, message: String?): WrappedResponse<VideoTutorialsResponse> {
        val cached = try {
            apiHelper.getJson().decode(
                apiHelper.getCachedResponse(VIDEO_TUTORIAL_END_POINT, savedLanguage, ScreenMode.NORMAL),
                WrappedResultResponse.serializer()
            )
        } catch (e: Exception) {
            return WrappedResponse<VideoTutorialsResponse>(null, VIDEO_TUTORIAL_END_POINT, responseCode, null)
        }
        return try {
            if (cached.getResponseString() == null) {
                WrappedResponse<VideoTutorialsResponse>(null, VIDEO_TUTORIAL_END_POINT, responseCode, message)
            } else {
                WrappedResponse(
                    apiHelper.getJson().decode(
                        cached.getResponseString()!!,
                        VideoTutorialsResponse.serializer()
                    ) as VideoTutorialsResponse,
                    VIDEO_TUTORIAL_END_POINT,
                    responseCode,
                    message
                )
            }
        } catch (e: Exception) {
            WrappedResponse<VideoTutorialsResponse>(null, VIDEO_TUTORIAL_END_POINT, responseCode, e.toString())
        }
    }

    companion object {
        /**
         * This path is used for the request URL, for logging and analytics, and as the cache key.
         * Fresh writes and fallback reads therefore always address the same cache entry.
         */
        private const val VIDEO_TUTORIAL_END_POINT = "3scale_general/general/inAppVideoTutorial"
    }
}
