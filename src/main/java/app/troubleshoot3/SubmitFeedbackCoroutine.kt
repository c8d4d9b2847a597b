/*
 * Submits user feedback over HTTP and sends the outcome into the caller's ProducerScope as a
 * SuccessResult or an ErrorResult. With no network, or when AppUtils.isTrueConfig holds, it makes
 * no request and answers from the cached response or from an empty decoded one. Otherwise it
 * writes device details into the shared request headers model, signs the payload with a timestamp
 * and posts it. It then checks the reply with ApiHelper.verify and caches the raw body on success.
 * Most failures, whether an HTTP status, a failed verification or an exception, are still sent as
 * SuccessResult, with a code and any cached ChangeCardStatusResponse the helpers can decode.
 */
package app.troubleshoot3

import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.crypto.CryptoUtil
import feedback.submit.SubmitFeedBackRequest
import payment.response.ChangeCardStatusResponse
import app.helpers.CommonHelpers
import app.debug.DebugText
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import io.ktor.http.isSuccess
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import kotlinx.coroutines.channels.ProducerScope
import app.settings.BaseRequest
import remote.ApiResult
import app.remote2.CodeDescription
import remote.DeviceInfo
import app.remote2.Environment2
import app.model.ErrorMessageResponse as ErrorResponse
import app.remote2.WrappedResultResponse
import work.space.superapp.data.remote.dto.base.RequestHeaders
import app.error.ErrorResult
import app.error.SuccessResult
import app.session5.EmptyModel
import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import app.json.decode
import app.json.encode

/**
 * Sends user feedback to the backend and emits the wrapped result to the collector.
 */
class SubmitFeedbackCoroutine(
    private val repository: ApiHelper,
    private val settings: EmptyModel,
    private val endpoints: Environment2,
    private val request: SubmitFeedBackRequest,
) {
    /**
     * This fixed path is the endpoint posted to, the cache lookup key and the endpoint recorded in
     * every ApiResult and log entry.
     */
    private val path = "3scale_general/general/submit/feedback"

    /**
     * Each branch sends its result through the suspending scope.send and then ends, so the
     * collector's buffer paces this call.
     */
    suspend operator fun invoke(
        scope: ProducerScope<Any>,
    ) {
        // With no network, no request is made and code 900 is returned, with cached data if there
        // is any. Decoding errors here are not caught inside this method.
        if (!AppUtils.isNetworkConnected(repository.context)) {
            val wrappedResponseString = repository.getCachedResponse(
                path, "", ScreenMode.NORMAL
            )

            val wrappedResponse =
                repository.json.decode(wrappedResponseString, WrappedResultResponse.serializer())
            val responseString = wrappedResponse.responseString

            // A null or blank inner string means nothing usable was cached, so the result has null
            // data but the same 900 code and message as the cached case.
            val normalResponse = if (responseString.isNullOrBlank()) {
                ApiResult<ChangeCardStatusResponse>(
                    null,
                    endpoint = path,
                    code = "900",
                    message = repository.tracker["Please Check your Internet"]
                )
            } else {
                val response = repository.json.decode(
                    responseString, ChangeCardStatusResponse.serializer()
                ) as ChangeCardStatusResponse

                ApiResult(
                    response,
                    path,
                    "900",
                    repository.tracker["Please Check your Internet"]
                )
            }

            scope.send(SuccessResult(normalResponse))

            return
        }

        // Under this config the call sends an ErrorResult with code 992, whose data is a
        // ChangeCardStatusResponse decoded from an empty JSON object.
        if (AppUtils.isTrueConfig()) {
            val normalResponse = repository.json.also { CommonHelpers.logPair("HUN_", "_HUN_") }.decode(
                "{}", ChangeCardStatusResponse.serializer()
            ) as ChangeCardStatusResponse

            scope.send(
                ErrorResult(
                    ApiResult(
                        normalResponse, path, "992"
                    )
                )
            )
            return
        }

        // One timestamp string serves the signature, the BaseRequest, the verification of the
        // reply and the log entries, so it is taken once before the request.
        val requestTime = System.currentTimeMillis().toString()

        try {
            val response = repository.client.post {
                url {
                    // resolveUrl gives the whole URL (base and path); it was assigned to host, which takes a host name only.
                    takeFrom(endpoints.resolveUrl(path))
                    protocol = URLProtocol.HTTPS
                }
                headers {
                    append(
                        "user_key",
                        CryptoUtil.decrypt("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy")
                    )
                }
                val requestJson = repository.json.encode(SubmitFeedBackRequest.serializer(), request)
                // These writes change the shared settings.requestHeadersModel rather than a local
                // copy, and they must come before that model is encoded below. Each value is
                // trimmed of surrounding whitespace.
                settings.requestHeadersModel.latitude = DeviceInfo.latitude().trim()
                settings.requestHeadersModel.longitude = DeviceInfo.longitude().trim()
                settings.requestHeadersModel.deviceModel = DeviceInfo.deviceModel().trim()
                settings.requestHeadersModel.brand = DeviceInfo.deviceBrand().trim()
                settings.requestHeadersModel.ipAddress = DeviceInfo.ipAddress().trim()
                settings.requestHeadersModel.language = DeviceInfo.language().trim()
                settings.requestHeadersModel.carrier = DeviceInfo.carrier().trim()
                settings.requestHeadersModel.deviceId = DeviceInfo.deviceId().trim()
                settings.requestHeadersModel.appVersion = DeviceInfo.appVersion().trim()
                settings.requestHeadersModel.networkType = DeviceInfo.networkType().trim()
                settings.requestHeadersModel.osVersion = DeviceInfo.osVersion().trim()
                // The payload joins the encoded feedback request with the encoded headers model.
                // The signature is computed over that exact payload string and sent beside it in
                // the body.
                val payload = repository.buildRequestBody(
                    requestJson,
                    repository.json.encode(RequestHeaders.serializer(), settings.requestHeadersModel.toRequestModel())
                )
                val signature = ApiHelper.signature(requestTime, payload)
                setBody(BaseRequest(signature, payload, requestTime))
                contentType(ContentType.Application.Json)
            }

            // The body is read as text once, so the same string can be logged, parsed for an error
            // message or cached verbatim.
            val body: String = response.body()
            DebugText.of("response_")
            repository.logResponse(body, path, requestTime, response, settings)

            // A non-2xx status such as 404 gives code "404" and the message parsed from the error
            // body. If that decode throws, the outer catch sends code 999 instead.
            if (!response.status.isSuccess()) {
                val code = response.status.value.toString()
                val message = errorMessage(code, body)
                scope.send(SuccessResult(cachedResult(code, message)))
            } else {
                val wrappedResponse = repository.json.decode(body, WrappedResultResponse.serializer())
                // Ordinal of the verification outcome: 0 verified, 1 not verified, 2 rejected with code 995
                val result = when (ApiHelper.verify(wrappedResponse, requestTime).ordinal) {
                    0 -> try {
                        val responseString = wrappedResponse.responseString
                        // The inner string counts as missing when it is null, blank, or the
                        // literal text null in any letter case, for example "NULL".
                        if (responseString == null ||
                            responseString.lowercase(Locale.ENGLISH) == "null" ||
                            responseString.isBlank()
                        ) {
                            val message = wrappedResponse.message ?: ""
                            // A code or message missing from the server's reply defaults to 508
                            // and an empty message.
                            val code = wrappedResponse.code ?: "508"
                            cachedErrorResult(code, message)
                        } else {
                            // The whole wrapped body is cached, not the inner string, because
                            // cache readers decode WrappedResultResponse first. It is saved only
                            // after the inner decode succeeds.
                            val normalResponse = repository.json.decode(
                                responseString, ChangeCardStatusResponse.serializer()
                            ) as ChangeCardStatusResponse
                            val cacheKey = ApiHelper.cacheKeyFor(path, "")
                            // The cache key's isSecure flag decides whether the raw body goes to
                            // secure or plain storage.
                            if (cacheKey.isSecure) {
                                repository.getCache().saveSecure(cacheKey.key, body)
                            } else {
                                repository.getCache().save(cacheKey.key, body)
                            }
                            ApiResult(normalResponse, path, wrappedResponse.code, wrappedResponse.message)
                        }
                    } catch (e: Exception) {
                        e.toString()
                        DebugText.of("catch_", "Verified")
                        val message = wrappedResponse.message ?: ""
                        val code = wrappedResponse.code ?: "508"
                        cachedErrorResult(code, message)
                    }

                    1 -> {
                        DebugText.of("NotVerified_")
                        AnalyticsTracker.track(path)
                        // For 993 and 995, errorMessage skips the body and returns the translated
                        // connection text, so the empty string passed here is never decoded.
                        cachedResult("993", errorMessage("993", ""))
                    }

                    2 -> cachedResult("995", errorMessage("995", ""))

                    else -> throw NoWhenBranchMatchedException()
                }
                scope.send(SuccessResult(result))
            }
        } catch (ex: HttpRequestTimeoutException) {
            // A request timeout and a socket timeout are logged as 994 and a connection failure as
            // 900. All three send code 994 with the generic error text and any cached data.
            val elapsed = CommonHelpers.requestTime(ex, "catch_", "HttpRequestTimeoutException", requestTime)
            ApiHelper.logApiCall(path, elapsed, CodeDescription("994", ex.toString().trimIndent()), settings)
            val message = repository.tracker["COMMON_SCREEN_lbl_something_wrong"]
            scope.send(SuccessResult(cachedErrorResult("994", message)))
        } catch (ex: ConnectException) {
            val elapsed = CommonHelpers.requestTime(ex, "catch_", "Connection", requestTime)
            ApiHelper.logApiCall(path, elapsed, CodeDescription("900", ex.toString().trimIndent()), settings)
            val message = repository.tracker["COMMON_SCREEN_lbl_something_wrong"]
            scope.send(SuccessResult(cachedErrorResult("994", message)))
        } catch (ex: SocketTimeoutException) {
            val elapsed = CommonHelpers.requestTime(ex, "catch_", "SocketTimeoutException", requestTime)
            ApiHelper.logApiCall(path, elapsed, CodeDescription("994", ex.toString().trimIndent()), settings)
            val message = repository.tracker["COMMON_SCREEN_lbl_something_wrong"]
            scope.send(SuccessResult(cachedErrorResult("994", message)))
        } catch (ex: Exception) {
            val exceptionMessage = CommonHelpers.exceptionMessage(ex, "catch_", "Exception")
            if (exceptionMessage != null && exceptionMessage.contains("504 Gateway", true) &&
                path == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                val message = repository.tracker["COMMON_SCREEN_lbl_something_wrong"]
                scope.send(SuccessResult(cachedErrorResult("994", message)))
            } else {
                // Every other exception ends here as 999, including errors thrown by the body,
                // verification or cache decodes inside the try block above.
                val message = repository.tracker["COMMON_SCREEN_lbl_something_wrong"]
                scope.send(SuccessResult(cachedErrorResult("999", message)))
            }
            // The log entry is written after the result is sent, so the collector receives the
            // result first.
            ApiHelper.logApiCall(
                path,
                requestTime.toLong(),
                CodeDescription("999", ex.toString().trimIndent()),
                settings
            )
        }
    }

    // Message for a failed status: parsed from the error body unless the code is 993 or 995
    private fun errorMessage(code: String, body: String) =
        if (code != "993" && code != "995") {
            // This decode can throw. Callers inside invoke's try block rely on the outer catch for
            // that case.
            repository.json.decode(body, ErrorResponse.serializer()).message
        } else {
            repository.tracker["Please Check your Internet"]
        }

    // Result carrying the cached response, if any, with the given code and message
    private fun cachedResult(code: String, message: String?): ApiResult<ChangeCardStatusResponse> {
        // Unlike in cachedErrorResult, a failure to read or decode the cache is not caught here.
        // From invoke it reaches the outer catch and becomes code 999.
        val wrappedResponse = repository.json.decode(
            repository.getCachedResponse(path, "", ScreenMode.NORMAL),
            WrappedResultResponse.serializer()
        )
        val responseString = wrappedResponse.responseString
        // A blank inner string gives a result with null data but the requested code and message.
        return if (!responseString.isNullOrBlank()) {
            val response = repository.json.decode(
                wrappedResponse.responseString!!, ChangeCardStatusResponse.serializer()
            ) as ChangeCardStatusResponse
            ApiResult(response, path, code, message)
        } else {
            ApiResult<ChangeCardStatusResponse>(null, path, code, message)
        }
    }

    // Like cachedResult, but falls back to results without data when the cache cannot be read
    private fun cachedErrorResult(code: String, message: String?): ApiResult<ChangeCardStatusResponse> {
        // The outer wrapper and the inner response are decoded in separate guards, so each failure
        // has its own fallback.
        val wrappedResponse = try {
            repository.json.decode(
                repository.getCachedResponse(path, "", ScreenMode.NORMAL),
                WrappedResultResponse.serializer()
            )
        } catch (e: Exception) {
            // An unreadable cache gives a result with only the path, code and message.
            return ApiResult<ChangeCardStatusResponse>(endpoint = path, code = code, message = message)
        }
        return try {
            // Only null is checked here, so an empty inner string still goes to the decode, and if
            // that throws, the catch below replaces the message.
            if (wrappedResponse.responseString == null) {
                ApiResult<ChangeCardStatusResponse>(endpoint = path, code = code, message = message)
            } else {
                val response = repository.json.decode(
                    wrappedResponse.responseString!!, ChangeCardStatusResponse.serializer()
                ) as ChangeCardStatusResponse
                ApiResult(response, path, code, message)
            }
        } catch (e: Exception) {
            // On an inner decode failure the code is kept but the message becomes the exception
            // text. For example, cachedErrorResult("994", text) with a corrupt cached inner string
            // yields code 994 and the exception string as its message.
            ApiResult<ChangeCardStatusResponse>(endpoint = path, code = code, message = e.toString())
        }
    }
}
