/*
 * Fetches the shopping cart with one signed POST and pushes the outcome into the given producer
 * scope as an ErrorResult or a SuccessResult. The call first checks connectivity and then builds a
 * body from the session request, the device headers, a timestamp and a signature. A 2xx response
 * is verified, and its decoded data is stored as the cached cart response. Failure paths,
 * including offline, error status, unverified response and exceptions, try to attach the last
 * cached cart so callers can still show something. The cache entry keyed by PATH is the state
 * shared between the path that writes it and the fallbacks that read it.
 */
package app.shop.order

import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.takeFrom
import kotlinx.coroutines.channels.ProducerScope
import app.analytics4.AnalyticsTracker
import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.crypto.CryptoUtil
import app.debug.DebugText
import app.empty.EmptyRequestSerializer
import app.helpers.CommonHelpers
import app.login2.decode
import app.login2.encode
import app.remote2.AppSession
import app.remote2.CodeDescription
import app.remote2.Environment2
import app.remote2.VerificationState
import app.remote2.WrappedResponse
import app.remote2.WrappedResponseError
import app.remote2.WrappedResultResponse
import app.session5.EmptyModel
import app.settings.BaseRequest
import appstate.AppUtils
import shop.dto.CartListResponse
import work.space.superapp.config.constants.BaseResult.Error as ErrorResult
import work.space.superapp.config.constants.BaseResult.Success as SuccessResult
import work.space.superapp.data.remote.dto.base.RequestHeaders
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale

/**
 * Keeps no mutable fields of its own. Each call reads the session and writes the response cache
 * through repository, and it also overwrites the trimmed device fields on
 * session.requestHeadersModel.
 */
class CartFetchCoroutine(
    private val repository: ApiHelper,
    private val session: EmptyModel,
    private val endpoints: Environment2
) {
    /**
     * Called as instance(scope). Offline gives ErrorResult with code 900, and a non-2xx status
     * gives ErrorResult with the HTTP code. A 2xx status gives SuccessResult, even when
     * verification fails. Exceptions give ErrorResult with 994 or 999.
     */
    suspend operator fun invoke(scope: ProducerScope<Any>) {
        val mode = ScreenMode.NORMAL
        // Offline: answer from the cached cart response
        if (!AppUtils.isNetworkConnected(repository.context)) {
            // This read sits outside the try below. A missing or unreadable cache entry throws out
            // of invoke to the caller instead of becoming a 999 result.
            val cached = repository.json.decode(
                repository.getCachedResponse(PATH, "", mode),
                WrappedResultResponse.serializer()
            ) as WrappedResultResponse
            // Both branches use code 900 and the offline label. They differ only in whether the
            // cached cart is attached.
            val result = if (!cached.data.isNullOrBlank()) {
                val json = repository.json
                val cartList = json.decode(
                    CommonHelpers.requireData(cached, json),
                    CartListResponse.serializer()
                ) as CartListResponse
                WrappedResponse(cartList, PATH, "900", repository.getStrings().getLabel("Please Check your Internet"))
            } else {
                WrappedResponse<CartListResponse>(
                    null, PATH, "900",
                    repository.getStrings().getLabel("Please Check your Internet")
                )
            }
            scope.send(ErrorResult(result))
            return
        }
        if (AppUtils.isTrueConfig()) {
            CommonHelpers.logPair("HUN_", "_Skip_")
        }
        // One timestamp string feeds the signature, the body, response logging and verifyResponse.
        // The generic catch also reads it back with toLong, so it must stay a plain millisecond
        // count.
        val timestamp = System.currentTimeMillis().toString()
        try {
            val response = repository.getHttpClient().post {
                url {
                    takeFrom(endpoints.resolveUrl(PATH))
                    // HTTPS is forced whatever scheme endpoints.resolveUrl returns.
                    protocol = URLProtocol.HTTPS
                }
                headers {
                    append(
                        "user_key",
                        CryptoUtil.decryptTrimmed("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy")
                    )
                }
                val requestJson = repository.json.encode(
                    EmptyRequestSerializer,
                    session.toRequestModel()
                )
                // Device fields are refreshed on the session before deviceJson is encoded below,
                // so the request carries current values; moving this after the encode would send
                // stale ones.
                // Only the device id has a session source; the other fields keep the values the
                // header model was created with.
                val deviceInfo = session.requestHeadersModel
                deviceInfo.latitude = deviceInfo.latitude.trim()
                deviceInfo.longitude = deviceInfo.longitude.trim()
                deviceInfo.deviceId = AppSession.deviceId.trim()
                deviceInfo.deviceModel = deviceInfo.deviceModel.trim()
                deviceInfo.osName = deviceInfo.osName.trim()
                deviceInfo.osVersion = deviceInfo.osVersion.trim()
                deviceInfo.networkType = deviceInfo.networkType.trim()
                deviceInfo.ipAddress = deviceInfo.ipAddress.trim()
                deviceInfo.appVersion = deviceInfo.appVersion.trim()
                deviceInfo.manufacturer = deviceInfo.manufacturer.trim()
                deviceInfo.deviceType = deviceInfo.deviceType.trim()
                val deviceJson = repository.json.encode(
                    RequestHeaders.serializer(),
                    deviceInfo.toRequestModel()
                )
                // The payload is built from the request JSON and the device JSON together. The
                // signature then covers exactly this timestamp and payload.
                val payload = repository.buildRequestBody(requestJson, deviceJson)
                val signature = ApiHelper.computeSignature(timestamp, payload)
                // The body carries the same signature, payload and timestamp that were signed.
                // Rebuilding any one of them after the signature step would make them disagree.
                setBody(BaseRequest(signature, payload, timestamp))
                contentType(ContentType.Application.Json)
            }
            // The body is read as text before the status is checked. The error path and the
            // success path then parse the same string, and the raw text is what gets logged and
            // cached.
            val responseText = response.body<String>()
            DebugText.of("response_")
            repository.logApiResponse(responseText, PATH, timestamp, response, session)
            if (!response.status.isSuccess()) {
                // For example, a 404 status becomes code "404". responseResult then parses the
                // body as an error envelope to get its message.
                val code = response.status.value.toString()
                scope.send(ErrorResult(responseResult(code, responseText)))
            } else {
                val envelope = repository.json.decode(
                    responseText,
                    WrappedResultResponse.serializer()
                ) as WrappedResultResponse
                // Verification gets the timestamp used for signing. The when covers all three
                // states, so result is always assigned.
                val result = when (ApiHelper.verifyResponse(envelope, timestamp)) {
                    VerificationState.Verified -> verifiedResult(envelope, responseText)
                    VerificationState.NotVerified -> {
                        DebugText.of("NotVerified_")
                        AnalyticsTracker.track(PATH)
                        responseResult("993", "")
                    }
                    VerificationState.ResponseIsEmpty -> responseResult("995", "")
                }
                // Unverified (993) and empty (995) outcomes are also wrapped as SuccessResult.
                // Callers must inspect the code inside to tell them apart from a verified cart.
                scope.send(SuccessResult(result))
            }
        } catch (e: HttpRequestTimeoutException) {
            // A request timeout is logged with 994 and answered with the cached cart under 994.
            val time = CommonHelpers.requestTime(e, "catch_", "HttpRequestTimeoutException", timestamp)
            ApiHelper.logApiCall(PATH, time, CodeDescription("994", ao.l.t1(e.toString())), session)
            val message = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            scope.send(ErrorResult(cachedResult("994", message)))
        } catch (e: ConnectException) {
            // A connection failure is logged under 900 but sent to the scope under 994, the same
            // as the timeouts.
            val time = CommonHelpers.requestTime(e, "catch_", "Connection", timestamp)
            ApiHelper.logApiCall(PATH, time, CodeDescription("900", ao.l.t1(e.toString())), session)
            val message = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            scope.send(ErrorResult(cachedResult("994", message)))
        } catch (e: SocketTimeoutException) {
            val time = CommonHelpers.requestTime(e, "catch_", "SocketTimeoutException", timestamp)
            ApiHelper.logApiCall(PATH, time, CodeDescription("994", ao.l.t1(e.toString())), session)
            val message = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            scope.send(ErrorResult(cachedResult("994", message)))
        } catch (e: Exception) {
            // Any other exception is answered with the cached cart under 999 or 994. The call is
            // logged after the result is sent, using the raw timestamp instead of requestTime.
            val errorMessage = CommonHelpers.exceptionMessage(e, "catch_", "Exception")
            if (errorMessage != null && errorMessage.contains("504 Gateway", ignoreCase = true) &&
                PATH == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                val message = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                scope.send(ErrorResult(cachedResult("994", message)))
            } else {
                val message = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                scope.send(ErrorResult(cachedResult("999", message)))
            }
            ApiHelper.logApiCall(
                PATH,
                timestamp.toLong(),
                CodeDescription("999", ao.l.t1(e.toString())),
                session
            )
        }
    }

    // Stores and parses a verified response, falling back to the cache when it carries no data
    private fun verifiedResult(envelope: WrappedResultResponse, responseText: String): WrappedResponse<CartListResponse> {
        return try {
            val data = envelope.data
            // Data counts as absent when it is null, blank, or the text "null" in any case, such
            // as "NULL". The fallback code is "508" when the envelope has none.
            if (data == null || data.lowercase(Locale.ENGLISH) == "null" || data.isBlank()) {
                val message = envelope.message ?: ""
                val code = envelope.code ?: "508"
                cachedResult(code, message)
            } else {
                // The raw response is stored only after data is decoded. If decoding fails, the
                // catch reads back the earlier entry.
                val cartList = repository.json.decode(data, CartListResponse.serializer()) as CartListResponse
                val entry = ApiHelper.buildCacheKey(PATH, "")
                // The entry's isLocal flag picks which cache method stores the response text.
                if (entry.isLocal) {
                    repository.getCache().putString(entry.key, responseText)
                } else {
                    repository.getCache().putLocalString(entry.key, responseText)
                }
                // The fresh cart is returned with the server's own code and message, not a fixed
                // one.
                WrappedResponse(cartList, PATH, envelope.code, envelope.message)
            }
        } catch (e: Exception) {
            DebugText.of("catch_", "Verified")
            val message = envelope.message ?: ""
            val code = envelope.code ?: "508"
            // The cached cart is returned with the envelope's code and message, so the caller
            // still sees the server's status.
            cachedResult(code, message)
        }
    }

    // Result for a failed or unverified response; codes 993 and 995 use the offline message
    private fun responseResult(code: String, responseText: String): WrappedResponse<CartListResponse> {
        // Codes 993 and 995 arrive with an empty responseText, so they use the offline label
        // instead of parsing. Any other code parses the body as an error envelope. A non-JSON body
        // throws here and reaches invoke's generic catch, which turns it into 999.
        val message = if (code != "993" && code != "995") {
            (repository.json.decode(responseText, WrappedResponseError.serializer()) as WrappedResponseError).error
        } else {
            repository.getStrings().getLabel("Please Check your Internet")
        }
        // This cache read is not guarded, unlike cachedResult. A missing or unreadable cache entry
        // also escapes to invoke's generic catch.
        val cached = repository.json.decode(
            repository.getCachedResponse(PATH, "", ScreenMode.NORMAL),
            WrappedResultResponse.serializer()
        ) as WrappedResultResponse
        return if (!cached.data.isNullOrBlank()) {
            val json = repository.json
            // The non-null assertion holds because this branch runs only when data is non-blank.
            val cartList = json.decode(cached.data!!, CartListResponse.serializer()) as CartListResponse
            WrappedResponse(cartList, PATH, code, message)
        } else {
            WrappedResponse<CartListResponse>(null, PATH, code, message)
        }
    }

    // Builds a result from the cached cart response, tolerating a missing or unreadable cache
    private fun cachedResult(code: String, message: String): WrappedResponse<CartListResponse> {
        // If the cache cannot be read or decoded as an envelope, the result carries no cart but
        // keeps the caller's code and message.
        val cached = try {
            repository.json.decode(
                repository.getCachedResponse(PATH, "", ScreenMode.NORMAL),
                WrappedResultResponse.serializer()
            ) as WrappedResultResponse
        } catch (e: Exception) {
            return WrappedResponse<CartListResponse>(endpoint = PATH, code = code, message = message)
        }
        return try {
            // Only null is checked, not blank. Blank cached data fails to decode and falls through
            // to the catch below.
            if (cached.data == null) {
                WrappedResponse<CartListResponse>(endpoint = PATH, code = code, message = message)
            } else {
                val cartList = repository.json.decode(
                    cached.data!!,
                    CartListResponse.serializer()
                ) as CartListResponse
                WrappedResponse(cartList, PATH, code, message)
            }
        } catch (e: Exception) {
            // Here the caller's message is replaced by the exception text, while the code is kept.
            WrappedResponse<CartListResponse>(endpoint = PATH, code = code, message = e.toString())
        }
    }

    companion object {
        /**
         * PATH serves as the endpoint passed to resolveUrl and as the cache key for reads and
         * writes. It is also the endpoint reported in every result and log call.
         */
        private const val PATH = "3scale_shop/shop/cart/get"
    }
}
