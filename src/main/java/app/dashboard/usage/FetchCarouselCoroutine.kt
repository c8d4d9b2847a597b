/*
 * Fetches the widget carousel with a signed HTTPS POST and emits a result to the flow collector,
 * falling back to the cached carousel whenever the live one can't be used. Offline calls read the
 * cache at once. Online calls fill the session headers, sign the body with a timestamp, send it
 * and check the reply with ApiHelper.verifyResponse before caching and parsing it. The two private
 * helpers wrap whatever the cache holds with the chosen code and message: cachedFallback absorbs
 * its own decode failures, while cachedError lets them reach the caller's catch. The same endpoint
 * path is used as the URL, as part of the cache key and as the log label.
 */
@file:OptIn(InternalAPI::class)

package app.dashboard.usage

import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import carousel.RequestBody
import io.ktor.client.statement.HttpStatement
import app.carousel2.GetCarousalListResponse as CarousalListResponse
import io.ktor.http.HttpMethod
import io.ktor.http.ContentType
import io.ktor.http.contentType
import app.crypto.CryptoUtil
import app.dashboard.request.GetCarousalRequest
import kotlinx.coroutines.flow.FlowCollector
import io.ktor.http.URLProtocol
import io.ktor.http.takeFrom
import app.debug.DebugText
import app.helpers.CommonHelpers
import app.model.ErrorMessageResponse
import app.remote2.AppSession
import app.remote2.CodeDescription
import app.remote2.Environment2
import app.remote2.WrappedResponse
import app.remote2.WrappedResultResponse
import io.ktor.client.request.HttpRequestBuilder
import app.result.ErrorResult
import app.result.SuccessResult
import app.settings.BaseRequest
import work.space.superapp.data.remote.dto.base.RequestHeaders
import io.ktor.http.isSuccess
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.InternalAPI
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import kotlin.reflect.typeOf

/**
 * Loads the widget carousel and emits the wrapped result; on failures the cached
 * carousel is emitted together with the error code.
 */
suspend fun FlowCollector<Any>.fetchCarousel(
    repository: ApiHelper,
    str: String,
    requestBody: RequestBody,
    environment: Environment2
) {
    // Every cache read in this call, live or fallback, uses this one mode.
    val screenMode = ScreenMode.NORMAL
    if (!AppUtils.isNetworkConnected(repository.context)) {
        // No connection: answer from the cached carousel
        val cachedResponse = repository.getCachedResponse(
            "3scale_widgets/widgets/getWidgetCarousel",
            str,
            screenMode
        )
        // This read and decode sit before the try below, so a failure here propagates out of
        // fetchCarousel instead of becoming an emitted error.
        val responseObj = repository.json.decode(cachedResponse, WrappedResultResponse.serializer())
        val response = responseObj.responseString
        // Offline always yields an ErrorResult with code 900; the cached carousel is attached only
        // when the cached responseString is non-blank.
        emit(ErrorResult(if (response != null && !response.isBlank()) {
            val responseBody =
                repository.json.decode(
                    CommonHelpers.requireData(responseObj, repository.json),
                    CarousalListResponse.serializer()
                ) as CarousalListResponse
            WrappedResponse(
                responseBody,
                "3scale_widgets/widgets/getWidgetCarousel",
                "900",
                repository.getStrings().getLabel("Please Check your Internet")
            )
        } else {
            WrappedResponse<CarousalListResponse>(
                null,
                "3scale_widgets/widgets/getWidgetCarousel",
                "900",
                repository.getStrings().getLabel("Please Check your Internet")
            )
        }))
        return
    }
    // This only logs a marker pair; the request still goes ahead either way.
    if (AppUtils.isTrueConfig()) {
        CommonHelpers.logPair("HUN_", "_Skip_")
    }
    // One timestamp is shared by the signature, the response verification, the request log and the
    // elapsed-time figures in the catch branches.
    val timeInMillis = System.currentTimeMillis().toString()
    try {
        val httpClient = repository.getHttpClient()
        val requestBuilder = HttpRequestBuilder()
        requestBuilder.method = HttpMethod.Post
        val urlBuilder = requestBuilder.url
        urlBuilder.takeFrom(environment.resolveUrl("3scale_widgets/widgets/getWidgetCarousel"))
        urlBuilder.protocol = URLProtocol.HTTPS
        // The header value comes from CryptoUtil at call time and is sent as the user_key header
        // on every request.
        val userKey =
            CryptoUtil.decryptTrimmed("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy")
        requestBuilder.headers.append("user_key", userKey)
        val obj = repository.json.encode(
            GetCarousalRequest.serializer(),
            requestBody.toRequestModel() as GetCarousalRequest
        )
        // The session values are copied into the header model before it is encoded at 115, so each
        // request carries the current session state, trimmed of surrounding whitespace.
        requestBody.requestHeadersModel.primaryMsisdn = AppSession.getPrimaryMsisdn().trim()
        requestBody.requestHeadersModel.secondaryMsisdn = AppSession.getSecondaryMsisdn().trim()
        requestBody.requestHeadersModel.isGuest = AppSession.getIsGuest().trim()
        requestBody.requestHeadersModel.language = AppSession.getSavedLanguage().trim()
        requestBody.requestHeadersModel.subscriberType = AppSession.getSubscriberType().trim()
        requestBody.requestHeadersModel.token = AppSession.getToken().trim()
        requestBody.requestHeadersModel.subToken = AppSession.getSubToken().trim()
        requestBody.requestHeadersModel.network = AppSession.getNetwork().trim()
        requestBody.requestHeadersModel.csvSegmentIds = AppSession.getCsvSegmentIds().trim()
        requestBody.requestHeadersModel.segmentIds = AppSession.getSegmentIds().trim()
        requestBody.requestHeadersModel.fcmId = AppSession.getFcmId().trim()

        val jsonRequest = repository.buildRequestBody(
            obj,
            repository.json.encode(
                RequestHeaders.serializer(),
                requestBody.requestHeadersModel.toRequestModel()
            )
        )
        val s: String = jsonRequest
        // The signature covers the exact string s with the same timestamp, and both travel beside
        // it in BaseRequest, so s must not change after this point.
        val computeSignature =
            ApiHelper.computeSignature(timeInMillis, s)
        requestBuilder.body = BaseRequest(computeSignature, s, timeInMillis)

        val obj2 = BaseRequest::class
        val type = try {
            typeOf<BaseRequest>()
        } catch (e: Throwable) {
            null
        }
        // The TypeInfo tells the client's serializer that the body is a BaseRequest; if typeOf
        // fails, the Kotlin type is left null and only the class is given.
        requestBuilder.bodyType = TypeInfo(obj2, type)
        requestBuilder.contentType(ContentType.Application.Json)

        val httpResponse = HttpStatement(requestBuilder, httpClient).execute()
        // The body is read as raw text so it can be logged and cached verbatim; a null body fails
        // the cast and ends in the generic catch with code 999.
        val str2 = httpResponse.call.bodyNullable(
            TypeInfo(
                String::class,
                try {
                    typeOf<String>()
                } catch (e: Throwable) {
                    null
                }
            )
        ) as String
        DebugText.of("response_")
        repository.logResponse(str2, "3scale_widgets/widgets/getWidgetCarousel", timeInMillis, httpResponse, requestBody)
        // For a non-2xx reply the numeric status becomes the code (404 gives "404"), and
        // cachedError reads the message from the body as an ErrorMessageResponse.
        if (!httpResponse.status.isSuccess()) {
            val code = httpResponse.status.value.toString()
            emit(ErrorResult(repository.cachedError(str, screenMode, code, str2)))
        } else {
            val result = repository.json.decode(str2, WrappedResultResponse.serializer())
            // The verification outcome is matched by ordinal: 0 takes the parse path, 1 records an
            // analytics event and uses code 993, and 2 uses code 995.
            val wrapped = when (ApiHelper.verifyResponse(result, timeInMillis).ordinal) {
                0 -> try {
                    val responseString = result.responseString
                    // A payload that is null, blank or the text "null" in any letter case counts
                    // as empty; the cache then supplies the carousel, and a missing code defaults
                    // to "508".
                    if (responseString == null ||
                        responseString.lowercase(Locale.ENGLISH) == "null" ||
                        responseString.isBlank()
                    ) {
                        val message = result.message ?: ""
                        val code = result.code ?: "508"
                        repository.cachedFallback(str, screenMode, code, message)
                    } else {
                        // Verified carousel: store the raw response before parsing it
                        val cacheKey = ApiHelper.buildCacheKey("3scale_widgets/widgets/getWidgetCarousel", str)
                        // The key's isLocal flag picks which cache store receives the body. The
                        // whole wrapped body str2 is stored, not just the payload, because every
                        // cache read decodes it again as WrappedResultResponse.
                        if (cacheKey.isLocal) {
                            repository.getCache().putString(cacheKey.key, str2)
                        } else {
                            repository.getCache().putLocalString(cacheKey.key, str2)
                        }
                        val responseBody = repository.json.decode(
                            responseString,
                            CarousalListResponse.serializer()
                        ) as CarousalListResponse
                        WrappedResponse(
                            responseBody,
                            "3scale_widgets/widgets/getWidgetCarousel",
                            result.code,
                            result.message
                        )
                    }
                } catch (e: Exception) {
                    e.toString()
                    DebugText.of("catch_", "Verified")
                    val message = result.message ?: ""
                    val code = result.code ?: "508"
                    repository.cachedFallback(str, screenMode, code, message)
                }
                1 -> {
                    DebugText.of("NotVerified_")
                    AnalyticsTracker.track("3scale_widgets/widgets/getWidgetCarousel")
                    repository.cachedError(str, screenMode, "993", "")
                }
                2 -> repository.cachedError(str, screenMode, "995", "")
                else -> throw NoWhenBranchMatchedException()
            }
            // Every ordinal branch ends here as a SuccessResult, so callers must tell a live
            // carousel from a cached fallback by the wrapped code.
            emit(SuccessResult(wrapped))
        }
    } catch (exception: Exception) {
        when (exception) {
            is HttpRequestTimeoutException -> {
                // requestTime derives the elapsed-time figure from the start timestamp for the log
                // entry; the emitted fallback uses code 994.
                val parseLongValue = CommonHelpers.requestTime(exception, "catch_", "HttpRequestTimeoutException", timeInMillis)
                val t1: String = exception.toString().trimIndent()
                ApiHelper.logApiCall(
                    "3scale_widgets/widgets/getWidgetCarousel",
                    parseLongValue,
                    CodeDescription("994", t1),
                    requestBody
                )
                val message = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                emit(ErrorResult(repository.cachedFallback(str, screenMode, "994", message)))
                return
            }
            is ConnectException -> {
                // This branch logs code 900, but the emitted fallback carries 994, the same as the
                // two timeout branches.
                val parseLongFromError = CommonHelpers.requestTime(exception, "catch_", "Connection", timeInMillis)
                val t12: String = exception.toString().trimIndent()
                ApiHelper.logApiCall(
                    "3scale_widgets/widgets/getWidgetCarousel",
                    parseLongFromError,
                    CodeDescription("900", t12),
                    requestBody
                )
                val message = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                emit(ErrorResult(repository.cachedFallback(str, screenMode, "994", message)))
                return
            }
            is SocketTimeoutException -> {
                val parseLongFromTimeout = CommonHelpers.requestTime(exception, "catch_", "SocketTimeoutException", timeInMillis)
                val t13: String = exception.toString().trimIndent()
                ApiHelper.logApiCall(
                    "3scale_widgets/widgets/getWidgetCarousel",
                    parseLongFromTimeout,
                    CodeDescription("994", t13),
                    requestBody
                )
                val message = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                emit(ErrorResult(repository.cachedFallback(str, screenMode, "994", message)))
                return
            }
            else -> {
                val describeError: String? = CommonHelpers.exceptionMessage(exception, "catch_", "Exception")
                if (describeError != null && describeError.contains("504 Gateway", true) && "3scale_widgets/widgets/getWidgetCarousel" == "3scale_payment/payment/epayment/wallet/payment") {
                    val message = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                    emit(ErrorResult(repository.cachedFallback(str, screenMode, "994", message)))
                } else {
                    val message = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                    emit(ErrorResult(repository.cachedFallback(str, screenMode, "999", message)))
                }
                // No elapsed time is computed here; the start timestamp itself is parsed back to a
                // Long for the log.
                val parseLong = timeInMillis.toLong()
                val t14: String = exception.toString().trimIndent()
                ApiHelper.logApiCall(
                    "3scale_widgets/widgets/getWidgetCarousel",
                    parseLong,
                    CodeDescription("999", t14),
                    requestBody
                )
                return
            }
        }
    }
}

/**
 * Wraps the cached carousel with the given code and message; a failing cache read gives
 * status 10, a missing or unreadable cached carousel gives status 2.
 */
private fun ApiHelper.cachedFallback(
    str: String,
    screenMode: ScreenMode,
    code: String,
    message: String?
): WrappedResponse<CarousalListResponse> {
    // This is declared without a value and assigned inside the try so that a failed cache read can
    // return early with only the endpoint and code, dropping the message.
    val cached: WrappedResultResponse
    try {
        cached = json.decode(
            getCachedResponse("3scale_widgets/widgets/getWidgetCarousel", str, screenMode),
            WrappedResultResponse.serializer()
        )
    } catch (e: Exception) {
        return WrappedResponse<CarousalListResponse>(endpoint = "3scale_widgets/widgets/getWidgetCarousel", code = code)
    }
    return try {
        // Unlike cachedError, only null is checked here, so a blank cached payload reaches the
        // decode below.
        if (cached.responseString == null) {
            WrappedResponse<CarousalListResponse>(endpoint = "3scale_widgets/widgets/getWidgetCarousel", code = code, message = message)
        } else {
            val responseBody = json.decode(
                cached.responseString!!,
                CarousalListResponse.serializer()
            ) as CarousalListResponse
            WrappedResponse(responseBody, "3scale_widgets/widgets/getWidgetCarousel", code, message)
        }
    } catch (e: Exception) {
        // If the cached payload can't be decoded, the exception text replaces the caller's message
        // while the code is kept.
        WrappedResponse<CarousalListResponse>(endpoint = "3scale_widgets/widgets/getWidgetCarousel", code = code, message = e.toString())
    }
}

/**
 * Wraps the cached carousel with the given error code; codes 993 and 995 use the
 * connection message, other codes the message of the error response.
 */
private fun ApiHelper.cachedError(
    str: String,
    screenMode: ScreenMode,
    code: String,
    response: String
): WrappedResponse<CarousalListResponse> {
    // Code 993 or 995 comes from the verification branches and uses the connection label. Any
    // other code is an HTTP status whose message is parsed from the error body, so a body that
    // isn't an ErrorMessageResponse throws to the caller.
    val message = if (code == "993" || code == "995") {
        getStrings().getLabel("Please Check your Internet")
    } else {
        json.decode(response, ErrorMessageResponse.serializer()).message
    }
    // No try guards this read, so an absent or malformed cache entry throws into fetchCarousel's
    // catch instead of returning a wrapper.
    val cached = json.decode(
        getCachedResponse("3scale_widgets/widgets/getWidgetCarousel", str, screenMode),
        WrappedResultResponse.serializer()
    )
    val cachedResponse = cached.responseString
    // A blank cached payload is treated like a missing one, giving a wrapper with the code and
    // message but no carousel.
    return if (cachedResponse != null && !cachedResponse.isBlank()) {
        val responseBody = json.decode(
            cached.responseString!!,
            CarousalListResponse.serializer()
        ) as CarousalListResponse
        WrappedResponse(responseBody, "3scale_widgets/widgets/getWidgetCarousel", code, message)
    } else {
        WrappedResponse<CarousalListResponse>(endpoint = "3scale_widgets/widgets/getWidgetCarousel", code = code, message = message)
    }
}
