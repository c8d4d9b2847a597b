/*
 * Sends a U-Advance claim as a signed, encrypted POST and reports the outcome to the producer
 * channel instead of returning it. Each outcome is a SuccessResult or ErrorResult wrapping a
 * WrappedResponse of UadvanceEligibilityResponse. Before any request, a missing network sends an
 * error and offline mode sends a locally decoded response. On a successful HTTP status, the reply
 * is verified against the timestamp that signed the request. Verified data is cached under a key
 * built from the endpoint, and the other outcomes fall back to whatever that cache holds. HTTP
 * failures and thrown exceptions become coded errors, using cachedFallback wherever a cache read
 * must not throw.
 */
package app.dashboard.usage

import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.crypto.CryptoUtil
import app.error.ErrorResult
import app.error.SuccessResult
import app.debug.DebugText
import app.analytics4.AnalyticsTracker
import app.helpers.CommonHelpers
import app.json.decode
import app.json.encode
import app.policy.AccessPolicy
import app.remote2.CodeDescription
import app.remote2.Environment2
import app.model.ErrorMessageResponse as ErrorResponse
import app.remote2.WrappedResponse
import app.remote2.WrappedResultResponse
import app.settings.BaseRequest
import app.remote2.AppSession
import app.advance.ClaimUAdvanceModel
import app.dashboard.request.ClaimUAdvanceRequest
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
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import kotlinx.coroutines.channels.ProducerScope
import data.dto.uadvance.UadvanceEligibilityResponse

/**
 * One constant serves the URL, the cache key, the response tag, analytics and logging, so the
 * cache writes in the success path and the reads in both fallback helpers use the same entry.
 */
private const val ENDPOINT = "3scale_uadvance/uadvance/process"

suspend fun ApiHelper.UadvanceProcessLambda(scope: ProducerScope<Any>, session: ClaimUAdvanceModel, environment: Environment2) {
    // The network is checked first, so nothing is posted or cached; the error still carries any
    // cached data through cachedFallback.
    if (!AccessPolicy.isNetworkAvailable(context)) {
        scope.send(ErrorResult(cachedFallback("900", tracker.translate("Please Check your Internet"))))
        return
    }

    if (AccessPolicy.isOfflineMode()) {
        CommonHelpers.logPair("HUN_", "_HUN_")
        // The response is decoded from an empty JSON object rather than fetched, and is sent as a
        // success with code "992".
        val offline = json.decode("{}", UadvanceEligibilityResponse.serializer())
        scope.send(SuccessResult(WrappedResponse(data = offline, endpoint = ENDPOINT, code = "992")))
        return
    }

    // The timestamp is read once and reused for the signature, the BaseRequest, response
    // verification and, through toLong, every logApiCall, so all of them must see the same value.
    val timestamp = System.currentTimeMillis().toString()
    try {
        val response = client.post {
            url {
                // The protocol is set after takeFrom, so the request uses HTTPS whatever scheme
                // the resolved URL had.
                takeFrom(environment.resolveUrl(ENDPOINT))
                protocol = URLProtocol.HTTPS
            }
            headers {
                append("user_key", CryptoUtil.decrypt("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy"))
            }
            val requestBody = json.encode(ClaimUAdvanceRequest.serializer(), session.build())
            // The session is refreshed from AppSession, each value trimmed, before it is encoded at the next step.
            session.requestHeadersModel.primaryMsisdn = AppSession.getPrimaryMsisdn().trim()
            session.requestHeadersModel.secondaryMsisdn = AppSession.getSecondaryMsisdn().trim()
            session.requestHeadersModel.isGuest = AppSession.getIsGuest().trim()
            session.requestHeadersModel.language = AppSession.getSavedLanguage().trim()
            session.requestHeadersModel.subscriberType = AppSession.getSubscriberType().trim()
            session.requestHeadersModel.token = AppSession.getToken().trim()
            session.requestHeadersModel.subToken = AppSession.getSubToken().trim()
            session.requestHeadersModel.network = AppSession.getNetwork().trim()
            session.requestHeadersModel.csvSegmentIds = AppSession.getCsvSegmentIds().trim()
            session.requestHeadersModel.segmentIds = AppSession.getSegmentIds().trim()
            session.requestHeadersModel.fcmId = AppSession.getFcmId().trim()
            // The claim body and the encoded headers model are combined into one payload, which is
            // then signed with the timestamp and sent as a BaseRequest.
            val encryptedRequest = buildRequestBody(
                requestBody,
                json.encode(work.space.superapp.data.remote.dto.base.RequestHeaders.serializer(), session.requestHeadersModel.toRequestModel())
            )
            val checksum = ApiHelper.computeSignature(timestamp, encryptedRequest)
            setBody(BaseRequest(checksum, encryptedRequest, timestamp))
            contentType(ContentType.Application.Json)
        }
        // The body is read once as a String so it can be logged, decoded and cached as raw text.
        val body = response.body<String>()
        DebugText.of("response_")
        logApiResponse(body, ENDPOINT, timestamp, response, session)

        if (response.status.isSuccess()) {
            val wrapped = json.decode(body, WrappedResultResponse.serializer())
            // Outcome of the response verification: 0 verified, 1 not verified, 2 rejected with code 995
            val result: WrappedResponse<UadvanceEligibilityResponse> = when (ApiHelper.verifyResponse(wrapped, timestamp).ordinal) {
                0 -> try {
                    val data = wrapped.responseString
                    // An absent, blank or literal "null" payload in any letter case counts as no
                    // data: for example "NULL" with no responseCode gives cachedFallback("508",
                    // message).
                    if (data == null || data.lowercase(Locale.ENGLISH) == "null" || data.isBlank()) {
                        val message = wrapped.responseMessage ?: ""
                        val code = wrapped.responseCode ?: "508"
                        cachedFallback(code, message)
                    } else {
                        // The whole raw body is stored, not just the payload, because both readers
                        // decode the cache as a WrappedResultResponse; isSecure decides between
                        // encrypted and plain storage.
                        val sharedKey = ApiHelper.buildCacheKey(ENDPOINT, "")
                        if (sharedKey.isSecure) {
                            cache.putEncrypted(sharedKey.key, body)
                        } else {
                            cache.put(sharedKey.key, body)
                        }
                        WrappedResponse(
                            json.decode(data, UadvanceEligibilityResponse.serializer()),
                            ENDPOINT,
                            wrapped.responseCode,
                            wrapped.responseMessage
                        )
                    }
                } catch (e: Exception) {
                    // A payload that fails to decode, or a failing cache write, falls back to the
                    // cache with the server's code and message.
                    CommonHelpers.logPair("catch_", "Verified")
                    val message = wrapped.responseMessage ?: ""
                    val code = wrapped.responseCode ?: "508"
                    cachedFallback(code, message)
                }
                // An unverified reply is reported to analytics and answered from the cache with
                // "993" and the translated internet message, whatever the body says.
                1 -> {
                    DebugText.of("NotVerified_")
                    AnalyticsTracker.track(ENDPOINT)
                    cachedResponse("993", errorMessage("993", ""))
                }
                2 -> cachedResponse("995", errorMessage("995", ""))
                else -> throw NoWhenBranchMatchedException()
            }
            // Unverified and rejected outcomes are still sent as SuccessResult; only a non-success
            // status or an exception produces ErrorResult.
            scope.send(SuccessResult(result))
        } else {
            // The HTTP status becomes the error code, for example 404 gives "404". A body that does
            // not decode as ErrorResponse gives no message.
            val errorCode = response.status.value.toString()
            val message = errorMessage(errorCode, body)
            // cachedResponse does not catch decode errors, so an unreadable cache here propagates
            // to the generic catch and is sent as "999".
            scope.send(ErrorResult(cachedResponse(errorCode, message)))
        }
    } catch (timeout: HttpRequestTimeoutException) {
        CommonHelpers.logPair("catch_", "HttpRequestTimeoutException")
        // Timeouts are logged and sent with "994" and the translated generic message.
        ApiHelper.logApiCall(ENDPOINT, timestamp.toLong(), CodeDescription("994", timeout.toString().trimIndent()), session)
        scope.send(ErrorResult(cachedFallback("994", tracker.translate("COMMON_SCREEN_lbl_something_wrong"))))
    } catch (e: ConnectException) {
        CommonHelpers.logPair("catch_", "Connection")
        // A refused connection is logged as "900" but sent to the channel as "994".
        ApiHelper.logApiCall(ENDPOINT, timestamp.toLong(), CodeDescription("900", e.toString().trimIndent()), session)
        scope.send(ErrorResult(cachedFallback("994", tracker.translate("COMMON_SCREEN_lbl_something_wrong"))))
    } catch (socket: SocketTimeoutException) {
        CommonHelpers.logPair("catch_", "SocketTimeoutException")
        ApiHelper.logApiCall(ENDPOINT, timestamp.toLong(), CodeDescription("994", socket.toString().trimIndent()), session)
        scope.send(ErrorResult(cachedFallback("994", tracker.translate("COMMON_SCREEN_lbl_something_wrong"))))
    } catch (e: Exception) {
        // Any other failure, including an exception thrown while building the request, is sent as
        // "999" unless the condition below matches.
        CommonHelpers.logPair("catch_", "Exception")
        val message = e.message
        // A gateway timeout is only reported as a timeout for the wallet payment endpoint
        if (message != null && message.contains("504 Gateway", ignoreCase = true) &&
            ENDPOINT == "3scale_payment/payment/epayment/wallet/payment"
        ) {
            scope.send(ErrorResult(cachedFallback("994", tracker.translate("COMMON_SCREEN_lbl_something_wrong"))))
        } else {
            scope.send(ErrorResult(cachedFallback("999", tracker.translate("COMMON_SCREEN_lbl_something_wrong"))))
        }
        // Unlike the other handlers, this one logs after sending the result.
        ApiHelper.logApiCall(ENDPOINT, timestamp.toLong(), CodeDescription("999", e.toString().trimIndent()), session)
    }
}

/**
 * Codes "993" and "995" ignore the body and return the translated internet message; any other code
 * is read from the body as ErrorResponse, giving null when that decode fails.
 */
private fun ApiHelper.errorMessage(errorCode: String, body: String) =
    if (errorCode == "993" || errorCode == "995") {
        tracker.translate("Please Check your Internet")
    } else {
        runCatching { json.decode(body, ErrorResponse.serializer()).message }.getOrNull()
    }

// Wraps the cached response data, if any, with the given error code and message
private fun ApiHelper.cachedResponse(errorCode: String?, errorDescription: String?): WrappedResponse<UadvanceEligibilityResponse> {
    // The cache is read with the same endpoint and empty second argument used when it was written.
    val cached = json.decode(readCache(ENDPOINT, "", ScreenMode.NORMAL), WrappedResultResponse.serializer())
    // Data is attached only when the cached payload is non-blank; otherwise the response carries
    // the code and description with null data.
    return if (!cached.responseString.isNullOrBlank()) {
        WrappedResponse(
            json.decode(cached.responseString!!, UadvanceEligibilityResponse.serializer()),
            ENDPOINT,
            errorCode,
            errorDescription
        )
    } else {
        WrappedResponse<UadvanceEligibilityResponse>(null, ENDPOINT, errorCode, errorDescription)
    }
}

// Same as cachedResponse, but never fails on a missing or unreadable cache
private fun ApiHelper.cachedFallback(errorCode: String?, errorDescription: String?): WrappedResponse<UadvanceEligibilityResponse> {
    val cached = try {
        json.decode(readCache(ENDPOINT, "", ScreenMode.NORMAL), WrappedResultResponse.serializer())
    } catch (e: Exception) {
        // When the cache itself is unreadable, the code and description are kept without data.
        return WrappedResponse<UadvanceEligibilityResponse>(endpoint = ENDPOINT, code = errorCode, message = errorDescription)
    }
    return try {
        // Only null is checked here, so a blank cached payload goes to the decode below and, if
        // that throws, ends in the catch.
        if (cached.responseString == null) {
            WrappedResponse<UadvanceEligibilityResponse>(endpoint = ENDPOINT, code = errorCode, message = errorDescription)
        } else {
            WrappedResponse(
                json.decode(cached.responseString!!, UadvanceEligibilityResponse.serializer()),
                ENDPOINT,
                errorCode,
                errorDescription
            )
        }
    } catch (e: Exception) {
        // A cached payload that cannot be decoded keeps the error code but replaces the
        // description with the exception text.
        WrappedResponse<UadvanceEligibilityResponse>(endpoint = ENDPOINT, code = errorCode, message = e.toString())
    }
}
