/*
 * Requests subscription data from one fixed endpoint and pushes a wrapped result into a flow
 * collector. It draws on a shared API helper for the HTTP client, JSON codec, encryption, logging
 * and cache. fetch first stops early when there is no network or when a config check is true.
 * Otherwise it builds an encrypted, signed body from the session's stored request and refreshed
 * header info, posts it, and branches on the HTTP status and the signature check. Verified data is
 * cached and parsed, while rejected or failed calls reuse the cached copy through cachedResponse
 * or fallbackResponse, which differ in whether a read failure propagates or becomes an empty
 * response.
 */
package app.subscriptions

import core.ApiError
import app.remote2.AppSession
import core.Environment
import app.remote2.WrappedResponse
import app.remote2.WrappedResponseError
import app.remote2.WrappedResultResponse
import subscription.dto.SubscriptionResponsePtcl
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.FlowCollector
import app.biometric3.ApiHelper
import network.LoadType
import app.settings.BaseRequest
import app.settings.RequestHeaders
import subscriptionrequest.GetSubscriptionPtclRequest
import result.ErrorResult
import result.SuccessResult
import security.SecretDecoder
import session.SessionStore
import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale

/**
 * Fetches the PTCL subscriptions with a signed request and emits the result,
 * falling back to the cached response when the call cannot be completed.
 */
class SubscriptionFetcher(
    private val dataSource: ApiHelper,
    private val sessionStore: SessionStore,
    private val endpointResolver: Environment
) {
    /**
     * Each path emits at most one payload. The no-network branch reads the cache through the
     * fallback, so a missing cache entry there is emitted as an empty response.
     */
    suspend fun fetch(collector: FlowCollector<Any>) {
        // The same endpoint string is used for the host lookup, logging, the cache key and the
        // endpoint field of the emitted responses.
        val endpoint = "3scale_offersservice/offers_service/ptcl/subscriptions"

        // When offline, no request is attempted: code 900 is paired with whatever cached payload
        // exists and wrapped as a success, so the collector still receives data.
        if (AppUtils.isNetworkConnected(dataSource.context).not()) {
            emit(
                collector,
                SuccessResult(
                    fallbackResponse(
                        endpoint,
                        "900",
                        dataSource.localization.getString("Please Check your Internet")
                    )
                )
            )
            return
        }

        // When this check is true the call is skipped and an ErrorResult with code 992 is emitted.
        // Its payload is decoded from an empty JSON object, which only succeeds while every
        // SubscriptionResponsePtcl field has a default.
        if (AppUtils.isTrueConfig()) {
            val parsed = dataSource.json.decodeFromString(SubscriptionResponsePtcl.serializer(), "{}")
            emit(collector, ErrorResult(WrappedResponse(parsed, endpoint, "992")))
            return
        }

        // Captured once because the same value is signed into the body, used to verify the
        // response signature and passed to the error logs as the start time in milliseconds.
        val timestamp = System.currentTimeMillis().toString()

        try {
            val response = dataSource.client.post {
                url {
                    host = endpointResolver.resolve(endpoint)
                    protocol = URLProtocol.HTTPS
                }
                headers {
                    append(
                        "user_key",
                        SecretDecoder.decode("nKTFujLjdOJ7xjL/T/YcjtcaSzOlsLJN1lDKyEGvmN4+RwEzzka3mu12yPRYb8Xx")
                    )
                }

                // The cast fails with an exception when the stored request is null or of another
                // type, which reaches the generic handler and emits code 999.
                val requestModel = dataSource.json.encodeToString(
                    GetSubscriptionPtclRequest.serializer(),
                    sessionStore.ptclRequest as GetSubscriptionPtclRequest
                )

                // These assignments overwrite shared header info in the session store with trimmed
                // current values, so they must stay ahead of the header encoding below.
                sessionStore.headerInfo.latitude = AppSession.latitude.trim()
                sessionStore.headerInfo.longitude = AppSession.longitude.trim()
                sessionStore.headerInfo.deviceId = AppSession.deviceId.trim()
                sessionStore.headerInfo.deviceModel = AppSession.deviceModel.trim()
                sessionStore.headerInfo.platform = AppSession.platform.trim()
                sessionStore.headerInfo.sessionId = AppSession.sessionId.trim()
                sessionStore.headerInfo.osVersion = AppSession.osVersion.trim()
                sessionStore.headerInfo.language = AppSession.language.trim()
                sessionStore.headerInfo.appVersion = AppSession.appVersion.trim()
                sessionStore.headerInfo.msisdn = AppSession.msisdn.trim()
                sessionStore.headerInfo.channel = AppSession.channel.trim()

                val headers = dataSource.json.encodeToString(
                    RequestHeaders.serializer(),
                    sessionStore.headerInfo.toRequestHeaders()
                )
                // Body and headers are encrypted together, and the ciphertext rather than the
                // plain JSON is what gets signed and sent.
                val encrypted = dataSource.encrypt(requestModel, headers)

                val requestSignature = ApiHelper.sign(timestamp, encrypted)

                // Signature, ciphertext and timestamp travel together in one BaseRequest, so the
                // signed timestamp matches the one sent.
                setBody(BaseRequest(requestSignature, encrypted, timestamp))
                contentType(ContentType.Application.Json)
            }

            // The body is read as text before the status check so it can be logged and, on failed
            // statuses, parsed for the server's error message.
            val body = response.body<String>()
            dataSource.logResponse(body, endpoint, timestamp, response, sessionStore)

            if (response.status.isSuccess()) {
                val result = dataSource.json.decodeFromString(WrappedResultResponse.serializer(), body)
                // Outcome of checking the signed response: 0 verified, 1 and 2 rejected
                val wrapped = when (ApiHelper.verify(result, timestamp).ordinal) {
                    0 -> verifiedResponse(endpoint, body, result)
                    // An unverified response is reported to analytics and answered with the cached
                    // payload under code 993, whose message comes from localization rather than
                    // the body.
                    1 -> {
                        AnalyticsTracker.trackNotVerified(endpoint)
                        cachedResponse(endpoint, "993", errorMessage("993", ""))
                    }
                    // This case gets the same cached answer under code 995, with no analytics
                    // event.
                    2 -> cachedResponse(endpoint, "995", errorMessage("995", ""))
                    else -> throw NoWhenBranchMatchedException()
                }
                emit(collector, SuccessResult(wrapped))
            } else {
                // A failed status becomes the code as text, e.g. 503 gives "503"; errorMessage
                // then parses the body as WrappedResponseError, and a body that does not parse
                // throws into the generic handler.
                val code = response.status.value.toString()
                val message = errorMessage(code, body)
                emit(collector, SuccessResult(cachedResponse(endpoint, code, message)))
            }

        } catch (ex: HttpRequestTimeoutException) {
            // The request timeout is logged under 994 with the captured start time, then answered
            // with cached data and a generic localized message.
            val startTime = timestamp.toLong()
            ApiHelper.logError(endpoint, startTime, ApiError("994", ex.toString().trimIndent()), sessionStore)
            val message = dataSource.localization.getString("COMMON_SCREEN_lbl_something_wrong")
            emit(collector, SuccessResult(fallbackResponse(endpoint, "994", message)))
        } catch (ex: ConnectException) {
            val startTime = timestamp.toLong()
            ApiHelper.logError(endpoint, startTime, ApiError("900", ex.toString().trimIndent()), sessionStore)
            val message = dataSource.localization.getString("COMMON_SCREEN_lbl_something_wrong")
            emit(collector, SuccessResult(fallbackResponse(endpoint, "994", message)))
        } catch (ex: SocketTimeoutException) {
            val startTime = timestamp.toLong()
            ApiHelper.logError(endpoint, startTime, ApiError("994", ex.toString().trimIndent()), sessionStore)
            val message = dataSource.localization.getString("COMMON_SCREEN_lbl_something_wrong")
            emit(collector, SuccessResult(fallbackResponse(endpoint, "994", message)))
        } catch (ex: Exception) {
            val exceptionMessage = ex.message
            if (exceptionMessage != null && exceptionMessage.contains("504 Gateway", true) &&
                endpoint == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                val message = dataSource.localization.getString("COMMON_SCREEN_lbl_something_wrong")
                emit(collector, SuccessResult(fallbackResponse(endpoint, "994", message)))
            } else {
                // Any other exception, such as a parse error or a cache failure raised inside
                // cachedResponse, is answered with code 999 and whatever fallbackResponse can
                // recover.
                val message = dataSource.localization.getString("COMMON_SCREEN_lbl_something_wrong")
                emit(collector, SuccessResult(fallbackResponse(endpoint, "999", message)))
            }
            ApiHelper.logError(endpoint, timestamp.toLong(), ApiError("999", ex.toString().trimIndent()), sessionStore)
        }
    }

    /** Builds the response for a verified result, caching the raw body when it carries data. */
    private fun verifiedResponse(
        endpoint: String,
        body: String,
        result: WrappedResultResponse
    ): WrappedResponse<SubscriptionResponsePtcl> {
        // Any exception while checking, caching or parsing becomes a fallback carrying the
        // server's code, or 508 when the server sent none.
        try {
            val data = result.data
            if (data != null) {
                // Data may arrive as the literal text null in any case or as a blank string; both
                // count as no data, so "NULL" goes to the fallback.
                if (data.lowercase(Locale.ENGLISH) == "null") {
                    return fallbackResponse(endpoint, result.code ?: "508", result.message ?: "")
                }
                if (data.isBlank()) {
                    return fallbackResponse(endpoint, result.code ?: "508", result.message ?: "")
                }
                // The whole wrapped body is stored, not just data, which matches the cache readers
                // below that decode a WrappedResultResponse before unwrapping data. The key
                // decides between the secure and plain store.
                val key = ApiHelper.cacheKey(endpoint, "")
                if (key.isSecure) {
                    dataSource.cache.saveSecure(key.name, body)
                } else {
                    dataSource.cache.save(key.name, body)
                }
                val parsed = dataSource.json.decodeFromString(SubscriptionResponsePtcl.serializer(), data)
                // The server's code and message pass through unchanged here and may be null.
                return WrappedResponse(parsed, endpoint, result.code, result.message)
            }
            return fallbackResponse(endpoint, result.code ?: "508", result.message ?: "")
        } catch (e: Exception) {
            return fallbackResponse(endpoint, result.code ?: "508", result.message ?: "")
        }
    }

    /** Message for a failed call: the server's error text, or the connectivity message for 993 and 995. */
    private fun errorMessage(code: String, body: String): String =
        if (code != "993" && code != "995") {
            // Codes other than 993 and 995 expect an error envelope in body. Those two come from
            // the signature check, where body carries no error, so a localized text is used
            // instead.
            dataSource.json.decodeFromString(WrappedResponseError.serializer(), body).message
        } else {
            dataSource.localization.getString("Please Check your Internet")
        }

    /** Wraps the cached response; a missing cache entry propagates as an exception. */
    private fun cachedResponse(
        endpoint: String,
        code: String,
        message: String
    ): WrappedResponse<SubscriptionResponsePtcl> {
        // Unlike fallbackResponse, nothing here is caught: a failed cache read or a decode error
        // of the envelope or the data escapes to the caller.
        val cached = dataSource.json.decodeFromString(
            WrappedResultResponse.serializer(),
            dataSource.getCachedResponse(endpoint, "", LoadType.NORMAL)
        )
        val data = cached.data
        // Null or blank cached data yields a response with no payload but with the given code and
        // message.
        return if (data != null && !data.isBlank()) {
            WrappedResponse(
                dataSource.json.decodeFromString(SubscriptionResponsePtcl.serializer(), cached.data!!),
                endpoint,
                code,
                message
            )
        } else {
            WrappedResponse(null, endpoint, code, message)
        }
    }

    /** Wraps the cached response, turning any failure while reading it into an empty response. */
    private fun fallbackResponse(
        endpoint: String,
        code: String,
        message: String
    ): WrappedResponse<SubscriptionResponsePtcl> {
        val cached = try {
            dataSource.json.decodeFromString(
                WrappedResultResponse.serializer(),
                dataSource.getCachedResponse(endpoint, "", LoadType.NORMAL)
            )
        } catch (e: Exception) {
            // If reading the cache or decoding its envelope fails, the message is dropped and only
            // endpoint and code are returned.
            return WrappedResponse(endpoint = endpoint, code = code)
        }
        return try {
            // A null data field keeps the caller's message, while blank data falls through to the
            // parse below.
            if (cached.data == null) {
                WrappedResponse(endpoint = endpoint, code = code, message = message)
            } else {
                WrappedResponse(
                    dataSource.json.decodeFromString(SubscriptionResponsePtcl.serializer(), cached.data!!),
                    endpoint,
                    code,
                    message
                )
            }
        } catch (e: Exception) {
            // When data fails to parse, the exception text replaces the caller's message, e.g. a
            // serialization error string instead of the localized text.
            WrappedResponse(endpoint = endpoint, code = code, message = e.toString())
        }
    }

    /**
     * Every outcome is emitted through this single point. Payloads are typed Any, so collectors
     * tell SuccessResult from ErrorResult by type.
     */
    private suspend fun emit(
        collector: FlowCollector<Any>,
        payload: Any
    ) {
        collector.emit(payload)
    }
}
