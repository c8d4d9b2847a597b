/*
 * Posts a signed transaction-overview request and reports the outcome by sending an ErrorResult or
 * SuccessResult into a ProducerScope instead of returning it. invoke first checks connectivity and
 * a config switch. It then builds the body from the session's request and device headers, signs it
 * with a request timestamp, and checks the reply against that same timestamp. Verified data is
 * decoded and written to the response cache, while most failures fall back to the response already
 * cached for the endpoint, tagged with a code and message. The session model is shared state: each
 * request overwrites the device fields in its headers model.
 */
package payment

import app.settings.BaseRequest
import app.helpers.CommonHelpers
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
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import app.debug.DebugText
import remote.ApiResult
import app.remote2.CodeDescription
import app.remote2.DeviceInfo
import app.remote2.Environment2
import app.remote2.WrappedResultResponse
import app.remote2.WrappedResponseError
import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import payment.response.TransactionHistoryGraphResponse
import app.crypto.CryptoUtil
import app.payment.TransactionHistoryGraphRequest
import wallet.models.TransactionHistoryGraphModel
import app.error.ErrorResult
import app.error.SuccessResult
import appstate.AppUtils
import app.analytics4.AnalyticsTracker
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale

/**
 * The session is mutated, not only read, because invoke writes device details into its
 * requestHeadersModel before encoding it.
 */
class TransactionHistoryLambda(
    private val repository: ApiHelper,
    private val session: TransactionHistoryGraphModel,
    private val endpoints: Environment2,
) {
    /**
     * The same value serves as the URL path, the cache key input, the log tag and the endpoint
     * stored in every ApiResult.
     */
    private val endpoint = "3scale_payment/payment/transactionOverview"

    /**
     * The offline check at the top sits outside the try, so if cachedResult throws there, the
     * exception leaves invoke and nothing is sent.
     */
    suspend fun invoke(scope: ProducerScope<Any>) {
        if (!AppUtils.isNetworkConnected(repository.context)) {
            scope.send(ErrorResult(cachedResult("900", repository.getStrings().getString("Please Check your Internet"))))
            return
        }

        // When this switch is on, no network call is made; an empty JSON object is decoded and
        // sent as a success with code 992.
        if (AppUtils.isTrueConfig()) {
            val response = repository.json.also { CommonHelpers.logPair("HUN_", "_HUN_") }
                .decodeFromString<TransactionHistoryGraphResponse>("{}")
            scope.send(SuccessResult(ApiResult(response, endpoint, "992")))
            return
        }

        // This timestamp is captured once and reused for signing, response verification and error
        // logging, so all three refer to the same request.
        val requestTime = System.currentTimeMillis().toString()

        try {
            val response = repository.client.post {
                url {
                    // resolveUrl gives the whole URL (base and path); it was assigned to host, which takes a host name only.
                    takeFrom(endpoints.resolveUrl(endpoint))
                    protocol = URLProtocol.HTTPS
                }
                headers {
                    append("user_key", CryptoUtil.decryptTrimmed("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy"))
                }

                val requestJson = repository.json.encodeToString(session.toRequest() as TransactionHistoryGraphRequest)
                session.requestHeadersModel.ipAddress = DeviceInfo.ipAddress().trim()
                session.requestHeadersModel.language = DeviceInfo.language().trim()
                session.requestHeadersModel.deviceId = DeviceInfo.deviceId().trim()
                session.requestHeadersModel.deviceModel = DeviceInfo.deviceModel().trim()
                session.requestHeadersModel.osVersion = DeviceInfo.osVersion().trim()
                session.requestHeadersModel.platform = DeviceInfo.platform().trim()
                session.requestHeadersModel.networkType = DeviceInfo.networkType().trim()
                session.requestHeadersModel.deviceName = DeviceInfo.deviceName().trim()
                session.requestHeadersModel.appVersion = DeviceInfo.appVersion().trim()
                session.requestHeadersModel.manufacturer = DeviceInfo.manufacturer().trim()
                session.requestHeadersModel.buildNumber = DeviceInfo.buildNumber().trim()

                // Request JSON and headers JSON are combined into one payload, which is what gets
                // signed and sent.
                val payload = repository.buildPayload(
                    requestJson,
                    repository.json.encodeToString(session.requestHeadersModel.toRequestModel())
                )
                // The signature covers the timestamp and payload, and both travel alongside it in
                // BaseRequest.
                val signature = ApiHelper.computeSignature(requestTime, payload)
                setBody(BaseRequest(signature, payload, requestTime))
                contentType(ContentType.Application.Json)
            }

            val body = response.body<String>()
            DebugText.of("response_")
            // Logging happens before the status check, so failed responses are logged as well.
            repository.logResponse(body, endpoint, requestTime, response, session)

            if (!response.status.isSuccess()) {
                val code = response.status.value.toString()
                // A body that does not decode as WrappedResponseError throws here and is handled
                // by the generic catch, which sends code 999 instead.
                val message = errorMessage(code, body)
                scope.send(ErrorResult(cachedResult(code, message)))
            } else {
                val wrapped = repository.json.decodeFromString(WrappedResultResponse.serializer(), body)
                // The verification outcome is mapped by enum ordinal: 0 decodes the data, 1 and 2
                // fall back to the cache with codes 993 and 995. Reordering that enum would change
                // these branches.
                val result = when (ApiHelper.verifyResponse(wrapped, requestTime).ordinal) {
                    0 -> verifiedResult(wrapped, body)
                    1 -> {
                        DebugText.of("NotVerified_")
                        AnalyticsTracker.track(endpoint)
                        cachedResult("993", errorMessage("993", ""))
                    }
                    2 -> cachedResult("995", errorMessage("995", ""))
                    else -> throw NoWhenBranchMatchedException()
                }
                // All three verification outcomes are sent as SuccessResult, so receivers must
                // read the code to tell them apart.
                scope.send(SuccessResult(result))
            }
        } catch (e: HttpRequestTimeoutException) {
            val time = CommonHelpers.requestTime(e, "catch_", "HttpRequestTimeoutException", requestTime)
            ApiHelper.logError(endpoint, time, CodeDescription("994", e.toString().trimIndent()), session)
            scope.send(ErrorResult(cachedFallback("994", repository.getStrings().getString("COMMON_SCREEN_lbl_something_wrong"))))
        } catch (e: ConnectException) {
            val time = CommonHelpers.requestTime(e, "catch_", "Connection", requestTime)
            ApiHelper.logError(endpoint, time, CodeDescription("900", e.toString().trimIndent()), session)
            scope.send(ErrorResult(cachedFallback("994", repository.getStrings().getString("COMMON_SCREEN_lbl_something_wrong"))))
        } catch (e: SocketTimeoutException) {
            val time = CommonHelpers.requestTime(e, "catch_", "SocketTimeoutException", requestTime)
            ApiHelper.logError(endpoint, time, CodeDescription("994", e.toString().trimIndent()), session)
            scope.send(ErrorResult(cachedFallback("994", repository.getStrings().getString("COMMON_SCREEN_lbl_something_wrong"))))
        } catch (e: Exception) {
            val message = CommonHelpers.exceptionMessage(e, "catch_", "Exception")
            if (message != null && message.contains("504 Gateway", ignoreCase = true)
                && endpoint == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                scope.send(ErrorResult(cachedFallback("994", repository.getStrings().getString("COMMON_SCREEN_lbl_something_wrong"))))
            } else {
                scope.send(ErrorResult(cachedFallback("999", repository.getStrings().getString("COMMON_SCREEN_lbl_something_wrong"))))
            }
            // requestTime always holds a currentTimeMillis value, so toLong succeeds here.
            ApiHelper.logError(endpoint, requestTime.toLong(), CodeDescription("999", e.toString().trimIndent()), session)
        }
    }

    // Stores and decodes the fresh data; falls back to the cached response when it is missing or unreadable.
    private fun verifiedResult(wrapped: WrappedResultResponse, body: String): ApiResult<TransactionHistoryGraphResponse> {
        return try {
            val data = wrapped.data
            // Data counts as missing when it is null, blank, or the text null in any case. For
            // example, "NULL" lowercases to "null" and goes to the fallback with the wrapped code,
            // or 508 when that code is absent.
            if (data == null || data.lowercase(Locale.ENGLISH) == "null" || data.isBlank()) {
                val message = wrapped.message ?: ""
                val code = wrapped.code ?: "508"
                cachedFallback(code, message)
            } else {
                // The whole wrapped body is stored, not just the data, so the cached-response
                // helpers can decode it as WrappedResponse again. It is saved only after the data
                // decodes, so a body whose data fails to decode is not cached.
                val decoded = repository.json.decodeFromString<TransactionHistoryGraphResponse>(data)
                // The key decides whether the body goes to secure or plain storage.
                val cacheKey = ApiHelper.cacheKey(endpoint, "")
                if (cacheKey.isSecure) {
                    repository.cache.saveSecure(cacheKey.name, body)
                } else {
                    repository.cache.save(cacheKey.name, body)
                }
                ApiResult(
                    decoded,
                    endpoint,
                    wrapped.code,
                    wrapped.message
                )
            }
        } catch (e: Exception) {
            e.toString()
            DebugText.of("catch_", "Verified")
            // Any decode or cache failure above ends here, falling back to the cache with the same
            // code rules as the missing-data branch.
            val message = wrapped.message ?: ""
            val code = wrapped.code ?: "508"
            cachedFallback(code, message)
        }
    }

    /**
     * Codes 993 and 995 skip body parsing and use the localized connectivity text, so callers can
     * pass an empty body for them. Any other code expects the body to be a WrappedResponseError.
     */
    private fun errorMessage(code: String, body: String) =
        if (code != "993" && code != "995") {
            repository.json.decodeFromString(WrappedResponseError.serializer(), body).message
        } else {
            repository.getStrings().getString("Please Check your Internet")
        }

    // Wraps the cached response, if it holds any data, with the given code and message.
    private fun cachedResult(code: String, message: String?): ApiResult<TransactionHistoryGraphResponse> {
        // Unlike cachedFallback, read or decode failures here propagate to the caller.
        val cached = repository.json.decodeFromString(
            WrappedResultResponse.serializer(), repository.getCachedResponse(endpoint, "", ScreenMode.NORMAL)
        )
        val data = cached.data
        // A blank cached data field yields a result with no payload rather than a decode attempt.
        return if (data != null && !data.isBlank()) {
            ApiResult(
                repository.json.decodeFromString<TransactionHistoryGraphResponse>(cached.data!!),
                endpoint,
                code,
                message
            )
        } else {
            ApiResult<TransactionHistoryGraphResponse>(null, endpoint, code, message)
        }
    }

    // Like cachedResult, but never throws: read or decode failures end up in the result instead.
    private fun cachedFallback(code: String, message: String?): ApiResult<TransactionHistoryGraphResponse> {
        val cached = try {
            repository.json.decodeFromString(
                WrappedResultResponse.serializer(), repository.getCachedResponse(endpoint, "", ScreenMode.NORMAL)
            )
        } catch (e: Exception) {
            // When the cache cannot be read, the result carries no payload but keeps the message.
            return ApiResult<TransactionHistoryGraphResponse>(null, endpoint, code, message)
        }
        return try {
            // Only null is checked here, not blank. A blank data field fails to decode and is
            // handled by the catch below.
            if (cached.data == null) {
                ApiResult<TransactionHistoryGraphResponse>(null, endpoint, code, message)
            } else {
                ApiResult(
                    repository.json.decodeFromString<TransactionHistoryGraphResponse>(cached.data!!),
                    endpoint,
                    code,
                    message
                )
            }
        } catch (e: Exception) {
            // On a decode failure, the given message is replaced by the exception text, while the
            // code is kept.
            ApiResult<TransactionHistoryGraphResponse>(null, endpoint, code, e.toString())
        }
    }
}
