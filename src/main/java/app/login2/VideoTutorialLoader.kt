package app.login2

import app.auth2.ComposeHelpers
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
import app.settings.RequestHeaders
import app.state.ErrorResult
import app.state.SuccessResult
import helpandsupport.videotutorials.VideoTutorialsRequest
import helpers.describeError
import helpers.parseLongFromError
import helpers.parseLongFromTimeout
import helpers.parseLongValue
import helpers.trimAndCompare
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
import kotlinx.coroutines.channels.ProducerScope
import logging.DebugLog
import support.VideoTutorialModel
import util.NetworkUtils
import util.SessionHandler
import work.space.superapp.data.remote.dto.helpandsupport.videotutorials.VideoTutorialsResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale

class VideoTutorialLoader(private val apiHelper: ApiHelper, private val savedLanguage: String, private val videoTutorialModel: VideoTutorialModel, environment: Environment2) {
    val environment: Environment2 = environment

    /**
     * Sends one ErrorResult or SuccessResult per call. Cached tutorials for the saved language
     * stand in whenever the server gives no usable data.
     */
    suspend fun fetchVideoTutorials(responseFlow: ProducerScope<Any?>) {
        val clickedEndPoint = VIDEO_TUTORIAL_END_POINT

        // Handle no internet case
        if (!NetworkUtils.isNetworkConnected(apiHelper.context)) {
            // This runs before the try below, so a cache entry that fails to decode throws out of
            // this function instead of producing a result.
            val response = cachedOrEmptyResponse(
                "900",
                apiHelper.getTranslations().translate("Please Check your Internet")
            )
            responseFlow.send(ErrorResult(response))
            return
        }
        if (NetworkUtils.isTrueConfig) {
            trimAndCompare("HUN_", "_Skip_")
        }
        // The same timestamp signs the request, verifies the response signature and feeds the
        // timing logs. Keep a single value for all of them.
        val currentTimeMillis = System.currentTimeMillis().toString()

        try {
            val environment2 = apiHelper.getConfig()
            val httpRequestBuilderBuilder = HttpRequestBuilder()
            httpRequestBuilderBuilder.method = HttpMethod.Post
            httpRequestBuilderBuilder.url {
                host = environment.getHost(clickedEndPoint)
                protocol = URLProtocol.HTTPS
            }
            httpRequestBuilderBuilder.headers {
                append("user_key", CryptoUtil.decrypt("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy"))
            }

            val jsonString = apiHelper.getJson().encode(
                VideoTutorialsRequest.serializer(),
                videoTutorialModel.getRequest()
            )

            var requestHeaders = videoTutorialModel.getRequestHeaders()

            // These setters run before the headers are encoded into headersJson below. Moving them
            // after that point would leave them out of the signed payload.
            requestHeaders.setPrimaryMsisdn(AppSession.getPrimaryMsisdn().trim())
            requestHeaders.setSecondaryMsisdn(AppSession.getSecondaryMsisdn().trim())
            requestHeaders.setIsGuest(AppSession.getIsGuest().trim())
            requestHeaders.setLanguage(AppSession.getSavedLanguage().trim())
            requestHeaders.setSubscriberType(AppSession.getSubscriberType().trim())
            requestHeaders.setToken(AppSession.getToken().trim())
            requestHeaders.setSubToken(AppSession.getSubToken().trim())
            requestHeaders.setNetwork(AppSession.getNetwork().trim())
            requestHeaders.setCsvSegmentIds(AppSession.getCsvSegmentIds().trim())
            requestHeaders.setSegmentIds(AppSession.getSegmentIds().trim())
            requestHeaders.setFcmId(AppSession.getFcmId().trim())


            val headersJson = apiHelper.buildRequestPayload(
                jsonString,
                apiHelper.getJson().encode(RequestHeaders.serializer(), videoTutorialModel.getRequestHeaders().getHeaders())
            )
            // The signature covers headersJson with this timestamp. The body carries both
            // unchanged, so nothing may alter headersJson after this point.
            val sinRes = ApiHelper.getSignature(
                currentTimeMillis,
                headersJson
            )

            httpRequestBuilderBuilder.setBody(
                BaseRequest(
                    sinRes,
                    headersJson,
                    currentTimeMillis
                )
            )
            httpRequestBuilderBuilder.contentType(ContentType.Application.Json)

            val httpResponse = HttpStatement(httpRequestBuilderBuilder, environment2).execute()
            // The body is read once as a String and reused for logging, decoding and caching.
            val responseBody = httpResponse.body<String>()
            DebugLog.log("response_")
            this.apiHelper.logApiResponse(
                responseBody,
                clickedEndPoint,
                currentTimeMillis,
                httpResponse,
                this.videoTutorialModel
            )
            if (!ComposeHelpers.isSuccessResponse(httpResponse.status)) {
                // errorResponse decodes the body as ErrorResponse. A body of another shape throws
                // and ends in the generic catch as code 999.
                val wrappedResponse = errorResponse(httpResponse.status.value.toString(), responseBody)
                responseFlow.send(ErrorResult(wrappedResponse))
            } else {
                val wrapped = apiHelper.getJson().decode(responseBody, WrappedResultResponse.serializer())
                // 0: verified, 1: not verified
                val wrappedResponse = when (ApiHelper.checkSignature(wrapped, currentTimeMillis).ordinal) {
                    0 -> try {
                        val responseString = wrapped.getResponseString()
                        // A literal "null" in any letter case, or a blank string, counts as no
                        // data and falls back to the cache.
                        if (responseString != null &&
                            responseString.lowercase(Locale.ENGLISH) != "null" &&
                            !responseString.isBlank()
                        ) {
                            // The whole raw body is stored, not just responseString, because
                            // readers decode the cache entry as WrappedResultResponse first.
                            val cacheEntry = ApiHelper.getCacheEntry(clickedEndPoint, savedLanguage)
                            if (cacheEntry.exists) {
                                apiHelper.getResponseCache().update(cacheEntry.key, responseBody)
                            } else {
                                apiHelper.getResponseCache().insert(cacheEntry.key, responseBody)
                            }
                            WrappedResponse(
                                apiHelper.getJson().decode(
                                    responseString,
                                    VideoTutorialsResponse.serializer()
                                ) as VideoTutorialsResponse,
                                clickedEndPoint,
                                wrapped.getResponseCode(),
                                wrapped.getResponseMessage()
                            )
                        } else {
                            val message = wrapped.getResponseMessage() ?: ""
                            // A missing response code defaults to "508".
                            cachedResponseOrFallback(wrapped.getResponseCode() ?: "508", message)
                        }
                    } catch (e: Exception) {
                        e.toString()
                        DebugLog.logWithTag("catch_", "Verified")
                        val message = wrapped.getResponseMessage() ?: ""
                        cachedResponseOrFallback(wrapped.getResponseCode() ?: "508", message)
                    }
                    1 -> {
                        DebugLog.log("NotVerified_")
                        SessionHandler.onNotVerified(clickedEndPoint)
                        errorResponse("993", "")
                    }
                    2 -> errorResponse("995", "")
                    else -> throw NoWhenBranchMatchedException()
                }
                // SuccessResult is also sent for the 993, 995 and fallback cases, so consumers
                // must check the code and whether data is null.
                responseFlow.send(SuccessResult(wrappedResponse))
            }
        } catch (e: HttpRequestTimeoutException) {
            val seconds = parseLongValue(e, "catch_", "HttpRequestTimeoutException", currentTimeMillis)
            ApiHelper.logApiCall(
                clickedEndPoint,
                seconds,
                WrappedResponseError("994", e.toString().trimIndent()),
                videoTutorialModel
            )
            val wrappedResponse = cachedResponseOrFallback(
                "994",
                apiHelper.getTranslations().translate("COMMON_SCREEN_lbl_something_wrong")
            )
            responseFlow.send(ErrorResult(wrappedResponse))
        } catch (e: ConnectException) {
            // The log records code 900, while the caller receives 994.
            val seconds = parseLongFromError(e, "catch_", "Connection", currentTimeMillis)
            ApiHelper.logApiCall(
                clickedEndPoint,
                seconds,
                WrappedResponseError("900", e.toString().trimIndent()),
                videoTutorialModel
            )
            val wrappedResponse = cachedResponseOrFallback(
                "994",
                apiHelper.getTranslations().translate("COMMON_SCREEN_lbl_something_wrong")
            )
            responseFlow.send(ErrorResult(wrappedResponse))
        } catch (e: SocketTimeoutException) {
            val seconds = parseLongFromTimeout(e, "catch_", "SocketTimeoutException", currentTimeMillis)
            ApiHelper.logApiCall(
                clickedEndPoint,
                seconds,
                WrappedResponseError("994", e.toString().trimIndent()),
                videoTutorialModel
            )
            val wrappedResponse = cachedResponseOrFallback(
                "994",
                apiHelper.getTranslations().translate("COMMON_SCREEN_lbl_something_wrong")
            )
            responseFlow.send(ErrorResult(wrappedResponse))
        } catch (e: Exception) {
            val errorMessage = describeError(e, "catch_", "Exception")
            val wrappedResponse = if (errorMessage != null &&
                errorMessage.contains("504 Gateway", true) &&
                clickedEndPoint == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                cachedResponseOrFallback(
                    "994",
                    apiHelper.getTranslations().translate("COMMON_SCREEN_lbl_something_wrong")
                )
            } else {
                cachedResponseOrFallback(
                    "999",
                    apiHelper.getTranslations().translate("COMMON_SCREEN_lbl_something_wrong")
                )
            }
            // The result is sent before logging, so a failure in logApiCall cannot stop delivery.
            responseFlow.send(ErrorResult(wrappedResponse))
            ApiHelper.logApiCall(
                clickedEndPoint,
                currentTimeMillis.toLong(),
                WrappedResponseError("999", e.toString().trimIndent()),
                videoTutorialModel
            )
        }
    }

    // Error body message is used except for codes 993 and 995, which get the internet message
    private fun errorResponse(responseCode: String, responseBody: String): WrappedResponse<VideoTutorialsResponse> {
        val message = if (responseCode != "993" && responseCode != "995") {
            apiHelper.getJson().decode(responseBody, ErrorResponse.serializer()).message
        } else {
            apiHelper.getTranslations().translate("Please Check your Internet")
        }
        return cachedOrEmptyResponse(responseCode, message)
    }

    // Wraps the cached tutorials, or no data when the cache holds none
    private fun cachedOrEmptyResponse(responseCode: String, message: String?): WrappedResponse<VideoTutorialsResponse> {
        // Unlike cachedResponseOrFallback, a decode failure here is not caught and reaches the
        // caller.
        val cached = apiHelper.getJson().decode(
            apiHelper.getCachedResponse(VIDEO_TUTORIAL_END_POINT, savedLanguage, ScreenMode.NORMAL),
            WrappedResultResponse.serializer()
        )
        // Both null and blank response strings give a response without data.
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
            WrappedResponse(null, VIDEO_TUTORIAL_END_POINT, responseCode, message)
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
            // If the cache cannot be read or decoded, the given message is dropped and replaced
            // with null.
            return WrappedResponse(null, VIDEO_TUTORIAL_END_POINT, responseCode, null)
        }
        return try {
            // Only null is checked here. A blank string reaches the decode, throws, and is handled
            // by the catch below.
            if (cached.getResponseString() == null) {
                WrappedResponse(null, VIDEO_TUTORIAL_END_POINT, responseCode, message)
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
            // The exception text replaces the caller's message.
            WrappedResponse(null, VIDEO_TUTORIAL_END_POINT, responseCode, e.toString())
        }
    }

    companion object {
        private const val VIDEO_TUTORIAL_END_POINT = "3scale_general/general/inAppVideoTutorial"
    }
}
