/*
 * Fetches the frequent-transactions list from the payment backend and reports the outcome through
 * a ProducerScope channel instead of a return value. It falls back to a locally cached copy of the
 * last good response when the device is offline, the call fails, or the reply cannot be used. load
 * builds an encrypted, signed POST body and sends it through the shared Ktor client. It then
 * checks the wrapped reply against the same timestamp and, on a usable payload, caches the raw
 * body before decoding it. The private helpers cachedResult and safeCachedResult re-read that
 * cache to attach stale data to fallback results; they differ in whether cache parse failures
 * propagate or are folded into the result.
 */
package app.dashboard.usage

import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.remote2.VerificationState
import app.crypto.CryptoUtil
import app.dashboard.request.FrequentTransitionRequest
import app.dto.transition.FrequentTransitionResponse
import app.settings.BaseRequest
import app.remote2.ApiResult
import app.remote2.CodeDescription
import app.remote2.DeviceInfo
import app.remote2.Environment2
import app.model.ErrorMessageResponse as ErrorResponse
import app.remote2.WrappedResultResponse
import bravator.FrequentTransitionModel
import app.error.ErrorResult
import app.error.SuccessResult
import appstate.AppUtils
import app.analytics4.AnalyticsTracker
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.takeFrom
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

/**
 * Keeps no mutable fields of its own, but load writes device fields into the shared
 * preferences.requestHeadersModel, so concurrent calls on one instance write to the same header
 * model.
 */
class FrequentTransactionsLoader(
    private val requestHelper: ApiHelper,
    private val preferences: FrequentTransitionModel,
    private val urlProvider: Environment2
) {

    /**
     * Each path ends by sending a SuccessResult or an ErrorResult into the scope. Callers collect
     * from the channel, and a failure still carries whatever cached data can be decoded.
     */
    suspend fun load(scope: ProducerScope<Any>) {
        // Offline: answer from the cached response
        if (!AppUtils.isNetworkConnected(requestHelper.context)) {
            scope.send(
                ErrorResult(
                    safeCachedResult("900", requestHelper.localizer.translate("Please Check your Internet"))
                )
            )
            return
        }

        // When this config check holds, no request is made. The response is decoded from an empty
        // JSON object, which only works if every field of FrequentTransitionResponse is optional,
        // and this decode sits outside the try below, so a failure leaves load.
        if (AppUtils.isTrueConfig()) {
            val response = requestHelper.json.decodeFromString<FrequentTransitionResponse>("{}")
            scope.send(SuccessResult(ApiResult(data = response, endpoint = ENDPOINT, code = "992")))
            return
        }

        // The same string is signed into the request, passed to verifyResponse for the reply and
        // parsed back with toLong() for error logs, so it must stay a plain millisecond count.
        val timestamp = System.currentTimeMillis().toString()
        try {
            val response = requestHelper.client.post {
                url {
                    // The protocol is set after takeFrom, so it replaces whatever scheme the
                    // resolved URL carried.
                    it.takeFrom(urlProvider.resolveUrl(ENDPOINT))
                    it.protocol = lm.a0_2.C
                }
                // The header value is decrypted on every request rather than held in memory.
                headers {
                    append(
                        "user_key",
                        CryptoUtil.decrypt("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy")
                    )
                }
                // The request model is encoded before the device fields below are refreshed; only
                // the header model picks up the new values.
                val requestJson = requestHelper.json.encodeToString(
                    preferences.toRequestModel()
                )
                // The device fields are written onto the shared header model just before it is
                // serialized as the second argument to encryptPayload, so each request sends
                // current values, trimmed of surrounding whitespace.
                preferences.requestHeadersModel.latitude = DeviceInfo.latitude().trim()
                preferences.requestHeadersModel.longitude = DeviceInfo.longitude().trim()
                preferences.requestHeadersModel.deviceModel = DeviceInfo.deviceModel().trim()
                preferences.requestHeadersModel.deviceName = DeviceInfo.deviceName().trim()
                preferences.requestHeadersModel.osVersion = DeviceInfo.osVersion().trim()
                preferences.requestHeadersModel.platform = DeviceInfo.platform().trim()
                preferences.requestHeadersModel.networkType = DeviceInfo.networkType().trim()
                preferences.requestHeadersModel.ipAddress = DeviceInfo.ipAddress().trim()
                preferences.requestHeadersModel.appVersion = DeviceInfo.appVersion().trim()
                preferences.requestHeadersModel.manufacturer = DeviceInfo.manufacturer().trim()
                preferences.requestHeadersModel.deviceId = DeviceInfo.deviceId().trim()
                val payload = requestHelper.encryptPayload(
                    requestJson,
                    requestHelper.json.encodeToString(preferences.requestHeadersModel.toRequestModel())
                )
                // The signature covers the timestamp and the already encrypted payload, and
                // BaseRequest sends all three so the server can check them together.
                val signature = ApiHelper.computeSignature(timestamp, payload)
                setBody(BaseRequest(signature, payload, timestamp))
                contentType(ContentType.Application.Json)
            }
            // The body is read once as text and reused for logging, decoding and caching.
            val body = response.body<String>()
            requestHelper.logResponse(body, ENDPOINT, timestamp, response, preferences)

            if (response.status.isSuccess()) {
                val wrapped = requestHelper.json.decodeFromString(WrappedResultResponse.serializer(), body)
                val result = when (ApiHelper.verifyResponse(wrapped, timestamp)) {
                    VerificationState.Verified -> try {
                        val data = wrapped.data
                        if (data != null) {
                            // A data field that is absent, blank, or the text null in any letter
                            // case counts as no payload. The cached copy is used, with code 508
                            // when the server sent none.
                            if (data.lowercase(Locale.ENGLISH) == "null") {
                                safeCachedResult(wrapped.code ?: "508", wrapped.message ?: "")
                            } else if (data.isBlank()) {
                                safeCachedResult(wrapped.code ?: "508", wrapped.message ?: "")
                            } else {
                                // Store the raw body so it can serve as the offline fallback
                                val cacheKey = ApiHelper.buildCacheKey(ENDPOINT, "")
                                if (cacheKey.isEncrypted) {
                                    // The body is cached before data is decoded. If decoding then
                                    // throws, the catch below reads back this new entry, fails the
                                    // same way, and returns a result whose message is the
                                    // exception text.
                                    requestHelper.getCache().saveEncrypted(cacheKey.key, body)
                                } else {
                                    requestHelper.getCache().save(cacheKey.key, body)
                                }
                                ApiResult(
                                    requestHelper.json.decodeFromString<FrequentTransitionResponse>(data),
                                    ENDPOINT,
                                    wrapped.code,
                                    wrapped.message
                                )
                            }
                        } else {
                            safeCachedResult(wrapped.code ?: "508", wrapped.message ?: "")
                        }
                    } catch (e: Exception) {
                        // Any exception in the verified branch, including a failed cache write,
                        // becomes a cached fallback with code 508 unless the server sent one.
                        safeCachedResult(wrapped.code ?: "508", wrapped.message ?: "")
                    }
                    VerificationState.NotVerified -> {
                        AnalyticsTracker.track(ENDPOINT)
                        // cachedResult is used here, so an unreadable cache throws into the
                        // generic handler and the caller gets 999 instead of 993.
                        cachedResult("993", errorMessage("993", ""))
                    }
                    VerificationState.ResponseIsEmpty -> cachedResult("995", errorMessage("995", ""))
                }
                // Fallbacks chosen inside a 2xx reply are still sent as SuccessResult; the code in
                // the ApiResult tells them apart.
                scope.send(SuccessResult(result))
            } else {
                // If the body is not ErrorResponse JSON, the message is null. If the cache cannot
                // be parsed, this throws and ends in the generic handler as 999.
                val code = response.status.value.toString()
                scope.send(ErrorResult(cachedResult(code, errorMessage(code, body))))
            }
        } catch (e: HttpRequestTimeoutException) {
            // The timestamp string is turned back into a number for the log entry.
            ApiHelper.logError(
                ENDPOINT, timestamp.toLong(), CodeDescription("994", ao.l.t1(e.toString())), preferences
            )
            val message = requestHelper.localizer.translate("COMMON_SCREEN_lbl_something_wrong")
            scope.send(ErrorResult(safeCachedResult("994", message)))
        } catch (e: ConnectException) {
            ApiHelper.logError(
                ENDPOINT, timestamp.toLong(), CodeDescription("900", ao.l.t1(e.toString())), preferences
            )
            val message = requestHelper.localizer.translate("COMMON_SCREEN_lbl_something_wrong")
            scope.send(ErrorResult(safeCachedResult("994", message)))
        } catch (e: SocketTimeoutException) {
            ApiHelper.logError(
                ENDPOINT, timestamp.toLong(), CodeDescription("994", ao.l.t1(e.toString())), preferences
            )
            val message = requestHelper.localizer.translate("COMMON_SCREEN_lbl_something_wrong")
            scope.send(ErrorResult(safeCachedResult("994", message)))
        } catch (e: Exception) {
            val errorText = e.message
            // Only the wallet payment endpoint maps a 504 gateway error to 994
            if (errorText != null && errorText.contains("504 Gateway", true) &&
                ENDPOINT == WALLET_PAYMENT_ENDPOINT
            ) {
                val message = requestHelper.localizer.translate("COMMON_SCREEN_lbl_something_wrong")
                scope.send(ErrorResult(safeCachedResult("994", message)))
            } else {
                val message = requestHelper.localizer.translate("COMMON_SCREEN_lbl_something_wrong")
                scope.send(ErrorResult(safeCachedResult("999", message)))
            }
            // Unlike the other handlers, logging here runs after the result has been sent.
            ApiHelper.logError(
                ENDPOINT, timestamp.toLong(), CodeDescription("999", ao.l.t1(e.toString())), preferences
            )
        }
    }

    /**
     * Codes 993 and 995 get the translated internet text. For any other code, the body's
     * ErrorResponse message is used, and a body that is not such JSON, such as an HTML error page,
     * gives null.
     */
    private fun errorMessage(code: String, body: String): String? =
        if (code != "993" && code != "995") {
            runCatching { requestHelper.json.decodeFromString<ErrorResponse>(body).message }.getOrNull()
        } else {
            requestHelper.localizer.translate("Please Check your Internet")
        }

    // Builds the result from the cached response; parsing errors propagate
    private fun cachedResult(code: String, message: String?): ApiResult<FrequentTransitionResponse> {
        // Any exception from reading or decoding the cache is not caught here and goes to the
        // caller.
        val cached = requestHelper.json.decodeFromString(
            WrappedResultResponse.serializer(), requestHelper.getCachedResponse(ENDPOINT, "", ScreenMode.NORMAL)
        )
        val data = cached.data
        // Null or blank cached data gives a result with no data, just the given code and message.
        return if (!data.isNullOrBlank()) {
            ApiResult(
                requestHelper.json.decodeFromString<FrequentTransitionResponse>(cached.data!!),
                ENDPOINT,
                code,
                message
            )
        } else {
            ApiResult<FrequentTransitionResponse>(null, ENDPOINT, code, message)
        }
    }

    // Builds the result from the cached response; parsing errors end up in the result
    private fun safeCachedResult(code: String, message: String?): ApiResult<FrequentTransitionResponse> {
        // An unreadable cache gives a result with no data that still carries the caller's code and
        // message.
        val cached = try {
            requestHelper.json.decodeFromString(
                WrappedResultResponse.serializer(), requestHelper.getCachedResponse(ENDPOINT, "", ScreenMode.NORMAL)
            )
        } catch (e: Exception) {
            return ApiResult<FrequentTransitionResponse>(endpoint = ENDPOINT, code = code, message = message)
        }
        return try {
            // Only null skips decoding. A cached data value of "" is decoded, the decoder throws,
            // and the catch below returns the result with the exception text as its message.
            if (cached.data == null) {
                ApiResult<FrequentTransitionResponse>(endpoint = ENDPOINT, code = code, message = message)
            } else {
                ApiResult(
                    requestHelper.json.decodeFromString<FrequentTransitionResponse>(cached.data!!),
                    ENDPOINT,
                    code,
                    message
                )
            }
        } catch (e: Exception) {
            // Here the caller's message is replaced by the exception text, while the code is kept.
            ApiResult<FrequentTransitionResponse>(endpoint = ENDPOINT, code = code, message = e.toString())
        }
    }

    /**
     * ENDPOINT is shared by the URL, the cache key, response logging, error logs and analytics for
     * this loader.
     */
    private companion object {
        const val ENDPOINT = "3scale_payment/payment/getFrequentTransactions"
        const val WALLET_PAYMENT_ENDPOINT = "3scale_payment/payment/epayment/wallet/payment"
    }
}
