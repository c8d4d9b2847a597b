/*
 * Fetches the dashboard widget list with a signed HTTPS POST and sends the outcome into a
 * ProducerScope channel as an ErrorResult or SuccessResult. run checks connectivity, builds the
 * body from the widgets model plus device headers, and signs it with one timestamp that is later
 * reused to verify the response. It then branches on the HTTP status and the verification outcome.
 * Every failure path, whether offline, non-2xx, unverified, unparseable or thrown, goes through
 * cachedApiResult or cachedFallbackResult, which reuse the last cached response for the endpoint.
 * Callers may therefore get widget data together with an error code.
 */
package app.dashboard.usage

import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.crypto.CryptoUtil
import app.dashboard.request.GetWidgetsRequest
import bravator.GetWidgetsModel
import app.dto.dashboard.GetWidgetsListResponse
import app.result.ErrorResult
import app.result.SuccessResult
import app.debug.DebugText
import app.remote2.ApiResult
import app.remote2.CodeDescription
import app.remote2.Environment2
import app.remote2.DeviceInfo
import app.model.ErrorMessageResponse
import app.remote2.WrappedResultResponse
import app.settings.BaseRequest
import work.space.superapp.data.remote.dto.base.RequestHeaders
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.takeFrom
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import kotlinx.coroutines.channels.ProducerScope

/**
 * Holds one request model and the cacheKey that selects which cached response is read and written;
 * run mutates the model's requestHeadersModel, so an instance is tied to that model.
 */
class GetWidgetsCoroutine(
    private val repository: ApiHelper,
    private val cacheKey: String,
    private val request: GetWidgetsModel,
    private val endpoints: Environment2
) {
    /**
     * Results are sent, not returned, so a caller must collect from the channel that owns scope;
     * network exceptions are caught here and turned into results instead of propagating.
     */
    suspend fun run(scope: ProducerScope<Any>): Unit {

        val fileName = "3scale_widgets/widgets/getWidgets"
        // Offline calls never reach the network: the caller gets code 900 and the internet label,
        // plus cached widgets when the cache can be decoded.
        if (!AppUtils.isNetworkConnected(repository.getContext())) {
            val apiresult = cachedFallbackResult(fileName, "900", repository.getStrings().getLabel("Please Check your Internet"))
            scope.send(ErrorResult(apiresult))
            return
        }
        if (AppUtils.isTrueConfig()) {
            DebugText.of("HUN_" + "_Skip_")
        }
        // The same millisecond string is used for the signature, the response verification, the
        // log entries and the error paths, so it must be taken once before the request.
        val requestTimestamp = System.currentTimeMillis().toString()
        try {
            val httpResponse = repository.getHttpClient().request {
                method = HttpMethod.Post
                url {
                    takeFrom(endpoints.resolveUrl(fileName))
                    protocol = URLProtocol.HTTPS
                }
                headers {
                    append("user_key", CryptoUtil.decryptTrimmed("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy"))
                }
                // The request body is encoded before the device fields below are set, so those
                // values reach the server only through the separately encoded headers at the data
                // step.
                val requestJson = repository.getJson().encode(GetWidgetsRequest.serializer(), request.toRequestModel() as GetWidgetsRequest)
                // Each device value is trimmed and written into the shared headers model; these
                // assignments must precede the encoding of requestHeadersModel.
                request.requestHeadersModel.latitude = DeviceInfo.latitude().trim()
                request.requestHeadersModel.longitude = DeviceInfo.longitude().trim()
                request.requestHeadersModel.deviceId = DeviceInfo.deviceId().trim()
                request.requestHeadersModel.deviceModel = DeviceInfo.deviceModel().trim()
                request.requestHeadersModel.networkType = DeviceInfo.networkType().trim()
                request.requestHeadersModel.manufacturer = DeviceInfo.manufacturer().trim()
                request.requestHeadersModel.ipAddress = DeviceInfo.ipAddress().trim()
                request.requestHeadersModel.language = DeviceInfo.language().trim()
                request.requestHeadersModel.appVersion = DeviceInfo.appVersion().trim()
                request.requestHeadersModel.osVersion = DeviceInfo.osVersion().trim()
                request.requestHeadersModel.platform = DeviceInfo.platform().trim()
                val data = repository.buildRequestBody(requestJson, repository.getJson().encode(RequestHeaders.serializer(), request.requestHeadersModel.toRequestModel()))
                // The signature covers the combined body and headers string plus the timestamp, so
                // changing data after this line would break the match.
                val sign = ApiHelper.computeSignature(requestTimestamp, data)
                setBody(BaseRequest(requestConfig = sign, requestString = data, timeStamp = requestTimestamp))
                contentType(ContentType.Application.Json)
            }
            // The body is read as text first so it can be logged and then decoded either as an
            // error or as a wrapped response.
            val responseString = httpResponse.body<String>()
            DebugText.of("response_" + responseString)
            repository.logApiResponse(responseString, fileName, requestTimestamp, httpResponse, request)
            // Non-2xx replies become an ErrorResult whose code is the HTTP status, for example
            // "404", with a message parsed from the body where possible.
            if (!httpResponse.status.isSuccess()) {
                val statusCode = httpResponse.status.value.toString()
                val message = errorMessage(statusCode, responseString)
                scope.send(ErrorResult(cachedApiResult(fileName, statusCode, message)))
            } else {
                val wrappedResponse = repository.getJson().decode(responseString, WrappedResultResponse.serializer())
                // Branches on the ordinal of the verification status of the signed response
                val apiresult = when (ApiHelper.verifyResponse(wrappedResponse, requestTimestamp).ordinal) {
                    // Verified responses are the only ones that go through verifiedResult and can
                    // refresh the cache.
                    0 -> verifiedResult(fileName, responseString, wrappedResponse)
                    1 -> {
                        DebugText.of("NotVerified_")
                        AnalyticsTracker.track(fileName)
                        cachedApiResult(fileName, "993", errorMessage("993", ""))
                    }
                    // Note that the 993 and 995 outcomes are still sent as SuccessResult, carrying
                    // cached widgets and the internet label as message.
                    2 -> cachedApiResult(fileName, "995", errorMessage("995", ""))
                    else -> throw NoWhenBranchMatchedException()
                }
                scope.send(SuccessResult(apiresult))
            }
        } catch (e: HttpRequestTimeoutException) {
            DebugText.of("catch_" + e.message + "HttpRequestTimeoutException")
            // This value is the request's start time in milliseconds, passed as the call time to
            // logApiCall.
            val responseTime = requestTimestamp.toLong()
            ApiHelper.logApiCall(fileName, responseTime, CodeDescription("994", e.toString().trimIndent()), request)
            val message = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            scope.send(ErrorResult(cachedFallbackResult(fileName, "994", message)))
        } catch (e: ConnectException) {
            DebugText.of("catch_" + e.message + "Connection")
            val responseTime = requestTimestamp.toLong()
            ApiHelper.logApiCall(fileName, responseTime, CodeDescription("900", e.toString().trimIndent()), request)
            val message = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            scope.send(ErrorResult(cachedFallbackResult(fileName, "994", message)))
        } catch (e: SocketTimeoutException) {
            DebugText.of("catch_" + e.message + "SocketTimeoutException")
            val responseTime = requestTimestamp.toLong()
            ApiHelper.logApiCall(fileName, responseTime, CodeDescription("994", e.toString().trimIndent()), request)
            val message = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            scope.send(ErrorResult(cachedFallbackResult(fileName, "994", message)))
        } catch (e: Exception) {
            // This catch also receives exceptions from the cachedApiResult calls above and from
            // decoding the wrapped response, so those cases end as code 999 with cached data when
            // available.
            val exceptionMessage = e.message
            DebugText.of("catch_" + exceptionMessage + "Exception")
            if (exceptionMessage != null && exceptionMessage.contains("504 Gateway", true) && fileName == "3scale_payment/payment/epayment/wallet/payment") {
                val message = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                scope.send(ErrorResult(cachedFallbackResult(fileName, "994", message)))
            } else {
                val message = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                scope.send(ErrorResult(cachedFallbackResult(fileName, "999", message)))
            }
            // Logging happens after the result is sent, so the caller is not delayed by it.
            ApiHelper.logApiCall(fileName, requestTimestamp.toLong(), CodeDescription("999", e.toString().trimIndent()), request)
        }
    }

    /**
     * Codes 993 and 995 always use the internet label and ignore the body. Any other code, for
     * example a 500 whose body cannot be decoded, yields null.
     */
    private fun errorMessage(statusCode: String, responseString: String): String? {
        return if (statusCode == "993" || statusCode == "995") {
            repository.getStrings().getLabel("Please Check your Internet")
        } else {
            // A failed call's body is read as WrappedResponseError. If the body has another shape,
            // the message is null.
            runCatching { repository.getJson().decode(responseString, ErrorMessageResponse.serializer()).message }.getOrNull()
        }
    }

    // Builds the result from the cached response, using its widgets only when they are present
    private fun cachedApiResult(fileName: String, statusCode: String, message: String?): ApiResult<GetWidgetsListResponse> {
        // Unlike cachedFallbackResult, decode failures here are not caught and propagate to run's
        // catch blocks.
        val cached = repository.getJson().decode(repository.getCachedResponse(fileName, cacheKey, ScreenMode.NORMAL), WrappedResultResponse.serializer())
        return if (!cached.responseString.isNullOrBlank()) {
            val widgets = repository.getJson().decode(cached.responseString!!, GetWidgetsListResponse.serializer()) as GetWidgetsListResponse
            ApiResult(widgets, fileName, statusCode, message)
        } else {
            ApiResult(endpoint = fileName, code = statusCode, message = message)
        }
    }

    // Same as cachedApiResult, but failures while reading the cache end up in the result
    private fun cachedFallbackResult(fileName: String, statusCode: String, message: String?): ApiResult<GetWidgetsListResponse> {
        // The early return inside catch skips the second stage entirely, so a broken cache still
        // yields the caller's code and message.
        val cached = try {
            repository.getJson().decode(repository.getCachedResponse(fileName, cacheKey, ScreenMode.NORMAL), WrappedResultResponse.serializer())
        } catch (e: Exception) {
            // If the cache itself cannot be read or decoded, the result carries only the API code,
            // status and the caller's message.
            return ApiResult(endpoint = fileName, code = statusCode, message = message)
        }
        return try {
            // Only null counts as missing here. A blank string goes on to decode, and if that
            // decode throws, the message becomes the exception text.
            if (cached.responseString == null) {
                ApiResult(endpoint = fileName, code = statusCode, message = message)
            } else {
                val widgets = repository.getJson().decode(cached.responseString!!, GetWidgetsListResponse.serializer()) as GetWidgetsListResponse
                ApiResult(widgets, fileName, statusCode, message)
            }
        } catch (e: Exception) {
            // Here the caller's message is replaced by the exception's text, while the code is
            // kept.
            ApiResult(endpoint = fileName, code = statusCode, message = e.toString())
        }
    }

    /**
     * Turns a verified wrapped response into widgets and stores the raw response for later
     * fallbacks; any failure falls back to the cache with the server's code, or "508" if none.
     */
    private fun verifiedResult(fileName: String, responseString: String, wrappedResponse: WrappedResultResponse): ApiResult<GetWidgetsListResponse> {
        return try {
            val body = wrappedResponse.responseString
            // An empty payload counts as missing whether it is null, blank or the text "null" in
            // any case. For example, "NULL" lowercases to "null", and the server message with code
            // "508" (or its own code) goes to the fallback.
            if (body == null || body.lowercase(Locale.ENGLISH) == "null" || body.isBlank()) {
                val message = wrappedResponse.message ?: ""
                val code = wrappedResponse.code ?: "508"
                cachedFallbackResult(fileName, code, message)
            } else {
                // The full wrapped response text is cached, not just the body, which matches
                // cachedApiResult and cachedFallbackResult decoding it as WrappedResultResponse
                // first. The isLocal flag picks which cache method stores it.
                val sharedKey = ApiHelper.buildCacheKey(fileName, cacheKey)
                if (sharedKey.isLocal) {
                    repository.getCache().putString(sharedKey.key, responseString)
                } else {
                    repository.getCache().putLocalString(sharedKey.key, responseString)
                }
                val widgets = repository.getJson().decode(body, GetWidgetsListResponse.serializer()) as GetWidgetsListResponse
                ApiResult(widgets, fileName, wrappedResponse.code, wrappedResponse.message)
            }
        } catch (e: Exception) {
            DebugText.of("catch_" + e.toString() + "Verified")
            val message = wrappedResponse.message ?: ""
            val code = wrappedResponse.code ?: "508"
            cachedFallbackResult(fileName, code, message)
        }
    }
}
