/*
 * Fetches the shop filter data with a signed HTTPS POST and sends the outcome into the given
 * producer scope as an ErrorResult or a SuccessResult. Before the request, the body model and the
 * trimmed request headers are serialized and combined, then signed with a millisecond timestamp
 * that is also used to verify the reply and to time the logs. A verified reply is parsed and its
 * raw body is written to the cache. Offline, failed, unverified and exception cases all fall back
 * to the last cached response for this endpoint, wrapped with a status code and message.
 */
package app.shop.order

import app.debug.DebugText
import app.helpers.CommonHelpers
import app.settings.BaseRequest
import work.space.superapp.data.remote.dto.base.RequestHeaders
import app.empty.EmptyRequestSerializer
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.takeFrom
import kotlinx.coroutines.channels.ProducerScope
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import app.session5.EmptyModel
import app.crypto.CryptoUtil
import work.space.superapp.config.constants.BaseResult.Error as ErrorResult
import work.space.superapp.config.constants.BaseResult.Success as SuccessResult
import shop.dto.TimeFilterResponse
import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.remote2.AppSession
import app.remote2.CodeDescription
import app.remote2.Environment2
import app.remote2.WrappedResponse
import app.remote2.WrappedResponseError
import app.remote2.WrappedResultResponse
import app.analytics4.AnalyticsTracker
import appstate.AppUtils

private const val ENDPOINT = "3scale_shop/shop/filters/get"

class FilterFetchCoroutine(
    private val dataHelper: ApiHelper,
    private val appPreferences: EmptyModel,
    private val endpointResolver: Environment2
) {

    /**
     * As an operator it is called as instance(scope). Offline, HTTP failures and thrown exceptions
     * send ErrorResult; any 2xx reply sends SuccessResult, even when its wrapped content is a
     * cached fallback with code 993, 995 or 508.
     */
    suspend operator fun invoke(scope: ProducerScope<Any>) {
        val context = dataHelper.context
        // The offline check returns before any header work, and it uses safeCachedResult so a
        // missing or corrupt cache still yields a result with code 900.
        if (!AppUtils.isNetworkConnected(context)) {
            // Offline: answer from the cached response
            val wrapped = safeCachedResult("900", dataHelper.getStrings().getLabel("Please Check your Internet"))
            scope.send(ErrorResult(wrapped))
            return
        }
        if (AppUtils.isTrueConfig()) {
            CommonHelpers.logPair("HUN_", "_Skip_")
        }
        // The same timestamp string is the signature input, the BaseRequest field, the
        // verifyResponse argument and the start time passed to the logs.
        val current = System.currentTimeMillis().toString()
        try {
            val client = dataHelper.getHttpClient()
            val request = HttpRequestBuilder()
            request.method = HttpMethod.Post
            // The URL comes from the resolver, but the next line forces the protocol to HTTPS
            // whatever the resolved URL held.
            request.url.takeFrom(endpointResolver.resolveUrl(ENDPOINT))
            request.url.protocol = URLProtocol.HTTPS

            // The user_key header value is decrypted again on every call.
            val nonce = CryptoUtil.decryptTrimmed("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy")
            request.headers.append("user_key", nonce)

            val model = appPreferences.toRequestModel()
            val encoded = dataHelper.json.encodeToString(EmptyRequestSerializer, model)

            // These header values must be written before the headers are read below, because the
            // serialized headers are built from them. Only the language and device id have a
            // session source; the other fields keep the values the header model was created with.
            val headers = appPreferences.requestHeadersModel
            // The trims change the object returned by requestHeadersModel itself, not a copy made
            // here.
            headers.appVersion = headers.appVersion.trim()
            headers.platform = headers.platform.trim()
            headers.deviceType = headers.deviceType.trim()
            headers.osName = headers.osName.trim()
            headers.osVersion = headers.osVersion.trim()
            headers.deviceModel = headers.deviceModel.trim()
            headers.manufacturer = headers.manufacturer.trim()
            headers.language = AppSession.savedLanguage.trim()
            headers.networkType = headers.networkType.trim()
            headers.deviceId = AppSession.deviceId.trim()

            val settings = headers.toRequestModel()
            val str = dataHelper.json.encodeToString(RequestHeaders.serializer(), settings)
            // The body is combined with the serialized headers. The signature covers the
            // timestamp and that payload, and all three travel in BaseRequest.
            val value = dataHelper.buildRequestBody(encoded, str)
            val value2 = ApiHelper.computeSignature(current, value)

            request.setBody(BaseRequest(value2, value, current))
            request.contentType(ContentType.Application.Json)
            // The body is read as text before the status check, so the failure branch can decode
            // the server's error from it.
            val response = HttpStatement(request, client).execute()
            val body = response.body<String>()
            DebugText.of("response_")
            // Every response is logged, whether or not its status is a success.
            dataHelper.logApiResponse(body, ENDPOINT, current, response, appPreferences)
            val success = response.status.isSuccess()
            if (!success) {
                // The HTTP status becomes the result code, for example "404". If the body is not a
                // WrappedResponseError, or the cache cannot be decoded in cachedResult, the
                // exception reaches the outer catch and code 999 is sent.
                val value3 = response.status.value.toString()
                val ctaLabel = errorMessage(value3, body)
                val wrapped = cachedResult(value3, ctaLabel)
                scope.emitError(wrapped)
            } else {
                // An envelope that fails to decode escapes to the outer catch and ends as code
                // 999.
                val envelope = dataHelper.json.decodeFromString(WrappedResultResponse.serializer(), body)
                val wrapped: WrappedResponse<TimeFilterResponse> =
                    when (ApiHelper.verifyResponse(envelope, current).ordinal) {
                        0 -> try {
                            val data = envelope.data
                            // Data counts as absent when null, blank, or the word null in any
                            // case, such as "NULL". The code then defaults to 508 if the envelope
                            // has none.
                            if (data != null && data.lowercase(Locale.ENGLISH) != "null" && !data.isBlank()) {
                                // The whole envelope body is cached, not just the data, because
                                // both cache readers decode it as ApiEnvelope. It is stored only
                                // after parsing succeeds.
                                val parsed = dataHelper.json.decodeFromString(TimeFilterResponse.serializer(), data)
                                // The key is built from the endpoint and an empty suffix, the same
                                // empty suffix that cachedResult and safeCachedResult pass to
                                // getCachedResponse.
                                val cacheKey = ApiHelper.buildCacheKey(ENDPOINT, "")
                                if (cacheKey.isLocal) {
                                    dataHelper.getCache().putString(cacheKey.key, body)
                                } else {
                                    dataHelper.getCache().putLocalString(cacheKey.key, body)
                                }
                                // A fresh result carries the envelope's own code and message, not
                                // a local one.
                                WrappedResponse(parsed, ENDPOINT, envelope.code, envelope.message)
                            } else {
                                val message = envelope.message ?: ""
                                val code = envelope.code ?: "508"
                                safeCachedResult(code, message)
                            }
                        } catch (e: Exception) {
                            e.toString()
                            DebugText.of("catch_", "Verified")
                            val message = envelope.message ?: ""
                            val code = envelope.code ?: "508"
                            safeCachedResult(code, message)
                        }
                        1 -> {
                            DebugText.of("NotVerified_")
                            AnalyticsTracker.track(ENDPOINT)
                            // This uses cachedResult, not the safe variant, so an unreadable cache
                            // escapes to the outer catch and gives 999.
                            cachedResult("993", errorMessage("993", ""))
                        }
                        2 -> cachedResult("995", errorMessage("995", ""))
                        else -> throw NoWhenBranchMatchedException()
                    }
                // All three verification outcomes are sent as SuccessResult, so receivers must
                // inspect the wrapped code to tell fresh data from a fallback.
                scope.send(SuccessResult(wrapped))
            }
        } catch (e: HttpRequestTimeoutException) {
            // requestTime returns the start time used for the log entry. The emitted result uses
            // the generic label with code 994.
            val startTime = CommonHelpers.requestTime(e, "catch_", "HttpRequestTimeoutException", current)
            ApiHelper.logApiCall(ENDPOINT, startTime, CodeDescription("994", ao.l.t1(e.toString())), appPreferences)
            val title = dataHelper.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            scope.send(ErrorResult(safeCachedResult("994", title)))
        } catch (e: ConnectException) {
            val startTime = CommonHelpers.requestTime(e, "catch_", "Connection", current)
            ApiHelper.logApiCall(ENDPOINT, startTime, CodeDescription("900", ao.l.t1(e.toString())), appPreferences)
            val title = dataHelper.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            // The log records code 900, while the emitted result carries 994, as for the timeouts.
            scope.send(ErrorResult(safeCachedResult("994", title)))
        } catch (e: SocketTimeoutException) {
            val startTime = CommonHelpers.requestTime(e, "catch_", "SocketTimeoutException", current)
            ApiHelper.logApiCall(ENDPOINT, startTime, CodeDescription("994", ao.l.t1(e.toString())), appPreferences)
            val title = dataHelper.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            scope.send(ErrorResult(safeCachedResult("994", title)))
        } catch (e: Exception) {
            // The extracted message is used only in the condition below.
            val message = CommonHelpers.exceptionMessage(e, "catch_", "Exception")
            if (message != null && message.contains("504 Gateway", ignoreCase = true) &&
                ENDPOINT == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                val title = dataHelper.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                scope.send(ErrorResult(safeCachedResult("994", title)))
            } else {
                val title = dataHelper.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                // All other exceptions, including those rethrown from the branches above, emit 999
                // with the generic label.
                scope.send(ErrorResult(safeCachedResult("999", title)))
            }
            // The log is written after the send, with the request timestamp parsed back to a Long
            // as the start time.
            ApiHelper.logApiCall(ENDPOINT, current.toLong(), CodeDescription("999", ao.l.t1(e.toString())), appPreferences)
        }
    }

    /**
     * This is declared as an extension, so send is called on the scope passed as receiver.
     */
    private suspend fun ProducerScope<Any>.emitError(wrapped: WrappedResponse<TimeFilterResponse>) {
        send(ErrorResult(wrapped))
    }

    // Message for a failed response: codes 993 and 995 use the connectivity text, others the server's message
    private fun errorMessage(code: String, body: String): String? =
        if (code != "993" && code != "995") {
            // The error field may be null, and then it becomes the message unchanged. A body of
            // another shape throws to the caller.
            dataHelper.json.decodeFromString(WrappedResponseError.serializer(), body).error
        } else {
            dataHelper.getStrings().getLabel("Please Check your Internet")
        }

    // Wraps the cached response for this endpoint; decoding errors propagate to the caller
    private fun cachedResult(code: String?, message: String?): WrappedResponse<TimeFilterResponse> {
        // There is no try here: a missing or malformed cache entry, or unparseable data, throws
        // into invoke's handlers.
        val cached = dataHelper.json.decodeFromString(
            WrappedResultResponse.serializer(),
            dataHelper.getCachedResponse(ENDPOINT, "", ScreenMode.NORMAL)
        )
        val data = cached.data
        // Blank data gives a null payload but keeps the given code and message.
        return if (data != null && !data.isBlank()) {
            val parsed = dataHelper.json.decodeFromString(TimeFilterResponse.serializer(), cached.data!!)
            WrappedResponse(parsed, ENDPOINT, code, message)
        } else {
            WrappedResponse<TimeFilterResponse>(null, ENDPOINT, code, message)
        }
    }

    // Wraps the cached response for this endpoint; decoding errors are turned into an empty result
    private fun safeCachedResult(code: String?, message: String?): WrappedResponse<TimeFilterResponse> {
        // Unlike cachedResult, only null data skips parsing. Blank data, for example "", is still
        // parsed, and that failure replaces the message with the exception text.
        val cached = try {
            dataHelper.json.decodeFromString(
                WrappedResultResponse.serializer(),
                dataHelper.getCachedResponse(ENDPOINT, "", ScreenMode.NORMAL)
            )
        } catch (e: Exception) {
            // The message is dropped when the cached envelope cannot be decoded, and replaced by
            // the exception text when its data fails to parse.
            return WrappedResponse<TimeFilterResponse>(endpoint = ENDPOINT, code = code)
        }
        return try {
            if (cached.data == null) {
                // A cached envelope without data keeps both the given code and message, with no
                // payload.
                WrappedResponse<TimeFilterResponse>(endpoint = ENDPOINT, code = code, message = message)
            } else {
                val parsed = dataHelper.json.decodeFromString(TimeFilterResponse.serializer(), cached.data!!)
                WrappedResponse(parsed, ENDPOINT, code, message)
            }
        } catch (e: Exception) {
            WrappedResponse<TimeFilterResponse>(endpoint = ENDPOINT, code = code, message = e.toString())
        }
    }
}
