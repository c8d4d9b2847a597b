/*
 * Fetches offer search details and emits them to a flow collector along one of three paths. With
 * no network it replays the last cached response. When AppUtils.isTrueConfig() is set it emits an
 * ErrorResult holding an empty decoded result and code 992. Otherwise it posts a signed request
 * and emits the parsed reply. Verified replies are stored in the cache under the same endpoint key
 * that the offline path and the three helper methods read back, so later failures can still carry
 * the last good result. Apart from the 992 case, every emitted outcome is wrapped in
 * SuccessResult, errors included, so callers must check the code.
 */
@file:OptIn(InternalAPI::class)

package app.login2

import ixsavex.response.OfferSearchResultResponse
import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import im.HttpCallExecutor
import text.StringUtils2
import ao.l
import appstate.AppUtils
import app.analytics4.AnalyticsTracker
import app.dashboard.request.GetOfferDetailsRequest
import io.ktor.client.plugins.HttpRequestTimeoutException
import kotlinx.coroutines.flow.FlowCollector
import app.helpers.CommonHelpers
import app.debug.DebugText
import app.remote2.AppSession
import app.remote2.DeviceInfo
import app.remote2.CodeDescription
import app.remote2.Environment2
import app.remote2.WrappedResponse
import app.remote2.WrappedResponseError
import app.remote2.WrappedResultResponse
import hm.RequestBuilder
import app.dailyreward.EndpointUrlBuilder
import app.results.ErrorResult
import app.results.SuccessResult
import app.settings.BaseRequest
import work.space.superapp.data.remote.dto.base.RequestHeaders
import base.HeadersBuilder
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.InternalAPI
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import kotlin.reflect.typeOf

/**
 * searchService supplies the context, JSON codec, HTTP client, cache and localized strings.
 * sessionStore builds the request model and holds the header model that is mutated on each online
 * call. searchRequest only feeds the endpoint URL builder.
 */
class OfferSearchCoroutine(private val searchService: ApiHelper, private val sessionStore: HeadersBuilder, private val searchRequest: Environment2) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        // Decoding the cache here sits outside any try, so an exception thrown while reading it is
        // not caught in this method.
        if (!AppUtils.isNetworkConnected(searchService.getContext())) {
            val cached = searchService.getJson().decode(
                searchService.getCachedResponse("3scale_offersservice/offers_service/getSearchOfferDetails", "", ScreenMode.NORMAL),
                WrappedResultResponse.serializer()
            )
            val body = cached.getResponseString()
            // A missing or blank cached body gives a response with null data. Either way the code
            // is 900 and the message is the localized no-internet text.
            val wrapped = if (body == null || StringUtils2.isBlank(body)) {
                WrappedResponse<OfferSearchResultResponse>(null, "3scale_offersservice/offers_service/getSearchOfferDetails", "900", searchService.getTracker().getString("Please Check your Internet"))
            } else {
                val json = searchService.getJson()
                WrappedResponse(
                    json.decode(CommonHelpers.requireData(cached, json),
                        OfferSearchResultResponse.serializer()) as OfferSearchResultResponse,
                    "3scale_offersservice/offers_service/getSearchOfferDetails", "900",
                    searchService.getTracker().getString("Please Check your Internet")
                )
            }
            collector.emit(SuccessResult(wrapped))
        } else if (AppUtils.isTrueConfig()) {
            collector.emit(
                ErrorResult(
                    WrappedResponse(searchService.getJson().also { CommonHelpers.logPair("HUN_", "_HUN_") }
                        .decode("{}", OfferSearchResultResponse.serializer()) as OfferSearchResultResponse,
                        "3scale_offersservice/offers_service/getSearchOfferDetails", "992", null)
                )
            )
        } else {
            // This one millisecond string is reused for the request signature, response
            // verification and logging. In the generic-exception branch it is parsed back with
            // toLong as the logged time.
            val timeStamp = System.currentTimeMillis().toString()
            try {
                val client = searchService.getHttpClient()
                val httpRequest = RequestBuilder().apply {
                    method = HttpMethod.Post
                    // The 13 is passed to EndpointUrlBuilder along with the environment and this
                    // builder to produce the URL.
                    url(EndpointUrlBuilder(searchRequest, this, 13))
                }
                // The request model is encoded before the headers below are set. It is sent
                // separately from the header JSON built on the next lines.
                val baseRequest = searchService.getJson().encode(GetOfferDetailsRequest.serializer(), sessionStore.build() as GetOfferDetailsRequest)
                sessionStore.requestHeadersModel.language = StringUtils2.trim(AppSession.getSavedLanguage()).toString()
                sessionStore.requestHeadersModel.latitude = StringUtils2.trim(DeviceInfo.latitude()).toString()
                sessionStore.requestHeadersModel.deviceId = StringUtils2.trim(AppSession.deviceId).toString()
                sessionStore.requestHeadersModel.deviceModel = StringUtils2.trim(DeviceInfo.deviceModel()).toString()
                sessionStore.requestHeadersModel.osVersion = StringUtils2.trim(DeviceInfo.osVersion()).toString()
                sessionStore.requestHeadersModel.token = StringUtils2.trim(AppSession.getToken()).toString()
                sessionStore.requestHeadersModel.osName = StringUtils2.trim(DeviceInfo.osType()).toString()
                sessionStore.requestHeadersModel.ipAddress = StringUtils2.trim(DeviceInfo.ipAddress()).toString()
                sessionStore.requestHeadersModel.appVersion = StringUtils2.trim(DeviceInfo.appVersion()).toString()
                sessionStore.requestHeadersModel.longitude = StringUtils2.trim(DeviceInfo.longitude()).toString()
                sessionStore.requestHeadersModel.channel = StringUtils2.trim(DeviceInfo.channel()).toString()
                val requestBody = searchService.buildRequestBody(baseRequest, searchService.getJson().encode(RequestHeaders.serializer(), sessionStore.requestHeadersModel.toRequestModel()))
                // The signature covers the timestamp and the combined body. The same timestamp
                // travels in the wrapper so the reply can be checked against it.
                val requestWrapper = BaseRequest(ApiHelper.computeSignature(timeStamp, requestBody), requestBody, timeStamp)
                httpRequest.body = requestWrapper
                // If typeOf fails, a null type is used and TypeInfo is built from the class alone.
                // The same pattern is used for the String response type below.
                val requestType = try {
                    typeOf<BaseRequest>()
                } catch (e: Throwable) {
                    null
                }
                httpRequest.bodyType = TypeInfo(BaseRequest::class, requestType)
                httpRequest.contentType(ContentType.Application.Json)
                val response = HttpCallExecutor(httpRequest, client).execute()
                val call = response.call
                val stringType = try {
                    typeOf<String>()
                } catch (e: Throwable) {
                    null
                }
                // The whole body is read as text, so it can be logged and decoded by hand instead
                // of through content negotiation.
                val responseBody = call.bodyNullable(TypeInfo(String::class, stringType)) as String
                DebugText.of("response_")
                searchService.logResponse(responseBody, "3scale_offersservice/offers_service/getSearchOfferDetails", timeStamp, response, sessionStore)
                if (response.status.isSuccess()) {
                    // Only a 2xx status reaches this decode. Any exception it throws falls to the
                    // generic catch, which emits code 999.
                    val cached = searchService.getJson().decode(responseBody, WrappedResultResponse.serializer())
                    // Branches on the ordinal of the verification result. 0 parses and caches the
                    // reply, 1 yields code 993 and 2 yields code 995.
                    val wrapped = when (ApiHelper.verifyResponse(cached, timeStamp).ordinal) {
                        0 -> try {
                            val responseString = cached.getResponseString()
                            // A null, blank or literal "null" payload (in any case) counts as
                            // empty. It falls back to the cached result using the reply's own
                            // code, or 508 when none is given.
                            if (responseString == null || responseString.lowercase(Locale.ENGLISH) == "null" || StringUtils2.isBlank(responseString)) {
                                val message = cached.message ?: ""
                                val code = cached.code ?: "508"
                                fallbackResponse(code, message)
                            } else {
                                val cacheKey = ApiHelper.cacheKeyFor("3scale_offersservice/offers_service/getSearchOfferDetails", "")
                                // The cache key says whether the raw body must be stored
                                // encrypted. Either way, the full wrapped body is cached, not just
                                // the inner payload.
                                if (cacheKey.isEncrypted) {
                                    searchService.getCacheStore().putEncrypted(cacheKey.key, responseBody)
                                } else {
                                    searchService.getCacheStore().put(cacheKey.key, responseBody)
                                }
                                WrappedResponse(
                                    searchService.getJson().decode(responseString, OfferSearchResultResponse.serializer()) as OfferSearchResultResponse,
                                    "3scale_offersservice/offers_service/getSearchOfferDetails",
                                    cached.code, cached.message
                                )
                            }
                        } catch (e: Exception) {
                            e.toString()
                            DebugText.of("catch_", "Verified")
                            val message = cached.message ?: ""
                            val code = cached.code ?: "508"
                            fallbackResponse(code, message)
                        }
                        1 -> {
                            DebugText.of("NotVerified_")
                            // An unverified reply is reported to analytics under the endpoint key
                            // before the 993 response is built.
                            AnalyticsTracker.track("3scale_offersservice/offers_service/getSearchOfferDetails")
                            errorResponse("993", "")
                        }
                        2 -> errorResponse("995", "")
                        else -> throw NoWhenBranchMatchedException()
                    }
                    collector.emit(SuccessResult(wrapped))
                } else {
                    // For a non-2xx status, the numeric code becomes the response code, for
                    // example 500 becomes "500". The body is then decoded as an error message, and
                    // if that decode throws, the generic catch emits 999 instead.
                    val statusCode = response.status.value.toString()
                    collector.emit(SuccessResult(errorResponse(statusCode, responseBody)))
                }
            } catch (e: HttpRequestTimeoutException) {
                // Each timeout or connection failure is logged with its timing and exception text,
                // then emits a cached fallback with code 994 and the generic something-went-wrong
                // text.
                ApiHelper.logApiCall(
                    "3scale_offersservice/offers_service/getSearchOfferDetails",
                    CommonHelpers.requestTime(e, "catch_", "HttpRequestTimeoutException", timeStamp),
                    CodeDescription("994", l.t1(e.toString())),
                    sessionStore
                )
                collector.emit(SuccessResult(fallbackResponse("994",
                    searchService.getTracker().getString("COMMON_SCREEN_lbl_something_wrong"))))
            } catch (e: ConnectException) {
                ApiHelper.logApiCall(
                    "3scale_offersservice/offers_service/getSearchOfferDetails",
                    CommonHelpers.requestTime(e, "catch_", "Connection", timeStamp),
                    CodeDescription("900", l.t1(e.toString())),
                    sessionStore
                )
                collector.emit(SuccessResult(fallbackResponse("994",
                    searchService.getTracker().getString("COMMON_SCREEN_lbl_something_wrong"))))
            } catch (e: SocketTimeoutException) {
                ApiHelper.logApiCall(
                    "3scale_offersservice/offers_service/getSearchOfferDetails",
                    CommonHelpers.requestTime(e, "catch_","SocketTimeoutException", timeStamp),
                    CodeDescription("994", l.t1(e.toString())),
                    sessionStore
                )
                collector.emit(SuccessResult(fallbackResponse("994",
                    searchService.getTracker().getString("COMMON_SCREEN_lbl_something_wrong"))))
            } catch (e: Exception) {
                val errorText = CommonHelpers.exceptionMessage(e, "catch_", "Exception")
                collector.emit(
                    SuccessResult(
                        if (errorText != null && StringUtils2.contains(errorText, "504 Gateway", true)
                            && "3scale_offersservice/offers_service/getSearchOfferDetails" == "3scale_payment/payment/epayment/wallet/payment")
                            fallbackResponse("994", searchService.getTracker().getString("COMMON_SCREEN_lbl_something_wrong"))
                        else
                            fallbackResponse("999", searchService.getTracker().getString("COMMON_SCREEN_lbl_something_wrong"))
                    )
                )
                // Logging happens after the emit, so the collector has already received the 999
                // fallback before the call is recorded.
                val currentTime = timeStamp.toLong()
                ApiHelper.logApiCall("3scale_offersservice/offers_service/getSearchOfferDetails", currentTime,
                    CodeDescription("999", l.t1(error(e))), sessionStore)
            }
        }
    }

    private fun error(e: Exception): String = e.toString()

    // Message from the error body, except for codes 993 and 995, combined with the cached result.
    private fun errorResponse(code: String, body: String): WrappedResponse<OfferSearchResultResponse> {
        // Codes 993 and 995 come from failed verification with an empty body, so a localized text
        // is used. Any other code expects the body to be a JSON error with a message field.
        val message = if (code != "993" && code != "995") {
            searchService.getJson().decode(body, WrappedResponseError.serializer()).message
        } else {
            searchService.getTracker().getString("Please Check your Internet")
        }
        return cachedResponse(code, message)
    }

    /**
     * Wraps the given code and message with the cached result's data when the cached payload is
     * non-blank, and with null data otherwise. Nothing here is caught, so a cache decode failure
     * propagates to the caller.
     */
    private fun cachedResponse(code: String, message: String?): WrappedResponse<OfferSearchResultResponse> {
        val cached = searchService.getJson().decode(
            searchService.getCachedResponse("3scale_offersservice/offers_service/getSearchOfferDetails", "", ScreenMode.NORMAL),
            WrappedResultResponse.serializer()
        )
        val body = cached.getResponseString()
        return if (body != null && !StringUtils2.isBlank(body)) {
            WrappedResponse(
                searchService.getJson().decode(cached.getResponseString()!!, OfferSearchResultResponse.serializer()) as OfferSearchResultResponse,
                "3scale_offersservice/offers_service/getSearchOfferDetails", code, message
            )
        } else {
            WrappedResponse<OfferSearchResultResponse>(null, "3scale_offersservice/offers_service/getSearchOfferDetails", code, message)
        }
    }

    // Builds a response from the cached copy of the last result, tolerating a missing or broken cache.
    private fun fallbackResponse(code: String, message: String?): WrappedResponse<OfferSearchResultResponse> {
        // If the cache itself cannot be decoded, the result carries only the endpoint and code,
        // and the passed message is dropped.
        val cached = try {
            searchService.getJson().decode(
                searchService.getCachedResponse("3scale_offersservice/offers_service/getSearchOfferDetails", "", ScreenMode.NORMAL),
                WrappedResultResponse.serializer()
            )
        } catch (e: Exception) {
            return WrappedResponse<OfferSearchResultResponse>(endpoint = "3scale_offersservice/offers_service/getSearchOfferDetails", code = code)
        }
        return try {
            // Only null is checked here, not blank. A blank cached payload goes to the decode
            // below, and if that throws, the message is replaced by the exception text.
            if (cached.getResponseString() == null) {
                WrappedResponse<OfferSearchResultResponse>(endpoint = "3scale_offersservice/offers_service/getSearchOfferDetails", code = code, message = message)
            } else {
                WrappedResponse(
                    searchService.getJson().decode(cached.getResponseString()!!, OfferSearchResultResponse.serializer()) as OfferSearchResultResponse,
                    "3scale_offersservice/offers_service/getSearchOfferDetails", code, message
                )
            }
        } catch (e: Exception) {
            WrappedResponse<OfferSearchResultResponse>(endpoint = "3scale_offersservice/offers_service/getSearchOfferDetails", code = code, message = e.toString())
        }
    }
}
