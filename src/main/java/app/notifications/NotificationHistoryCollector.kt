/*
 * Fetches notification history over HTTPS and sends the outcome to a coroutine producer as a
 * SuccessResult or ErrorResult. collect first checks connectivity and a config flag. It then
 * builds a signed POST whose body combines the request JSON with device and session headers. A
 * verified reply with a payload is cached and decoded. Every other outcome falls back to the last
 * cached reply through cachedResponse or cachedOrFallback, tagged with an HTTP status or an
 * internal code. One timestamp, taken before the request, is shared by signing, verification and
 * logging.
 */
package app.notifications

import ao.l

import app.settings.BaseRequest
import work.space.superapp.data.remote.dto.base.RequestHeaders

import app.empty.AmountListRequest

import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.isSuccess

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale

import kotlinx.coroutines.channels.ProducerScope

import app.crypto.CryptoUtil

import oq.ErrorResult
import oq.SuccessResult

import app.biometric3.ApiHelper
import repository.RefreshMode
import app.remote2.VerificationState

import app.remote2.WrappedResultResponse
import app.remote2.CodeDescription
import app.remote2.Environment2
import app.remote2.AppSession
import app.remote2.DeviceInfo
import app.remote2.WrappedResponse
import app.remote2.WrappedResponseError

import app.helpers.CommonHelpers
import io.ktor.http.takeFrom

import data.dto.notification.NotificationHistoryResponse

import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import app.json.decode
import app.json.encode

/**
 * Apart from apiName, the class holds no state of its own. Each collect call overwrites fields of
 * the session's requestHeadersModel, so callers sharing one session share those values.
 */
class NotificationHistoryCollector(private val apiHelper: ApiHelper, private val session: app.session5.EmptyModel, private val endpoints: Environment2) {

    /**
     * Serves both as the path resolved through endpoints and as the cache key and log label, so
     * changing it also moves where cached replies are stored and read.
     */
    private val apiName = "3scale_notification/notification/notificationHistory"

    suspend fun collect(emitter: ProducerScope<Any>) {
        // When offline, no request is made; the reply is whatever cachedResponse finds, tagged
        // with code 900 and a localized connectivity label.
        if (!AppUtils.isNetworkConnected(apiHelper.getContext())) {
            emitter.send(ErrorResult(cachedResponse("900", apiHelper.getStrings().getLabel("Please Check your Internet"))))
            return
        }

        // When this flag is on, the network is skipped and a response decoded from an empty JSON
        // object is sent with code 992.
        if (AppUtils.isTrueConfig()) {
            val response = apiHelper.getJson().decode("{}", NotificationHistoryResponse.serializer()) as NotificationHistoryResponse
            emitter.send(SuccessResult(WrappedResponse(response, apiName, "992")))
            return
        }

        // This same string is signed into the checksum, passed to ApiHelper.verify, used by the
        // logging calls, and parsed back to a Long in the generic catch, so it must not be
        // regenerated mid-call.
        val timeStamp = System.currentTimeMillis().toString()
        try {
            val client = apiHelper.getClient()
            val response: HttpResponse = client.post {
                url {
                    takeFrom(endpoints.resolveUrl(apiName))
                    // Set after takeFrom so the scheme is HTTPS whatever scheme resolveUrl
                    // returns.
                    protocol = URLProtocol.HTTPS
                }
                headers { append("user_key", CryptoUtil.decryptTrimmed("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy")) }
                // The request JSON is encoded from the session before the header fields below are
                // refreshed; only the header JSON sees the fresh values.
                val requestJson = apiHelper.getJson().encode(AmountListRequest.serializer(), session.toRequestModel())
                // Each header field is re-read from DeviceInfo or AppSession and trimmed on every
                // call, so the headers reflect the current login, language and network.
                session.requestHeadersModel.appVersion = DeviceInfo.appVersion().trim().toString()
                session.requestHeadersModel.channel = DeviceInfo.channel().trim().toString()
                session.requestHeadersModel.deviceId = DeviceInfo.deviceId().trim().toString()
                session.requestHeadersModel.fcmId = AppSession.getFcmId().trim().toString()
                session.requestHeadersModel.token = AppSession.getToken().trim().toString()
                session.requestHeadersModel.subToken = AppSession.getSubToken().trim().toString()
                session.requestHeadersModel.subscriberType = AppSession.getSubscriberType().trim().toString()
                session.requestHeadersModel.language = AppSession.getSavedLanguage().trim().toString()
                session.requestHeadersModel.network = AppSession.getNetwork().trim().toString()
                session.requestHeadersModel.csvSegmentIds = AppSession.getCsvSegmentIds().trim().toString()
                session.requestHeadersModel.secondaryMsisdn = AppSession.getSecondaryMsisdn().trim().toString()
                val headers = session.requestHeadersModel.toRequestModel()
                val headersJson = apiHelper.getJson().encode(RequestHeaders.serializer(), headers)
                val requestBody = apiHelper.buildRequestBody(requestJson, headersJson)
                // The checksum covers the timestamp and the combined body; BaseRequest carries all
                // three so the receiver can recompute it.
                val checksum = ApiHelper.computeSignature(timeStamp, requestBody)
                setBody(BaseRequest(checksum, requestBody, timeStamp))
                contentType(ContentType.Application.Json)
            }

            // The body is read as text once, so the same string can be logged, parsed as an error,
            // or stored whole in the cache.
            val body = response.body<String>()
            apiHelper.logResponse(body, apiName, timeStamp, response, session)
            if (!response.status.isSuccess()) {
                // The HTTP status becomes the code, e.g. 404 gives "404". Because that code is
                // neither 993 nor 995, errorMessage takes the message from the server body.
                val code = response.status.value.toString()
                val message = errorMessage(code, body)
                emitter.send(ErrorResult(cachedResponse(code, message)))
            } else {
                val envelope = apiHelper.getJson().decode(body, WrappedResultResponse.serializer())
                val wrapped = when (ApiHelper.verify(envelope, timeStamp)) {
                    VerificationState.Verified -> try {
                        val responseString = envelope.responseString
                        // A payload counts as absent when it is null, blank or the word null in
                        // any letter case; "NULL", for example, goes to cachedOrFallback with the
                        // envelope's code, or "508" when that is missing.
                        if (responseString != null && responseString.lowercase(Locale.ENGLISH) != "null" && !responseString.isBlank()) {
                            // Keep the raw body so it can be served while offline
                            val cacheEntry = ApiHelper.cacheEntry(apiName, "")
                            // The whole envelope body is stored, not just responseString, because
                            // both cache readers decode it again as a WrappedResultResponse.
                            if (cacheEntry.isEncrypted) {
                                apiHelper.getCache().saveEncrypted(cacheEntry.key, body)
                            } else {
                                apiHelper.getCache().save(cacheEntry.key, body)
                            }
                            WrappedResponse(apiHelper.getJson().decode(responseString, NotificationHistoryResponse.serializer()) as NotificationHistoryResponse, apiName, envelope.code, envelope.message)
                        } else {
                            cachedOrFallback(envelope.code ?: "508", envelope.message ?: "")
                        }
                    } catch (e: Exception) {
                        // Any exception in the verified branch, from saving to the cache or from
                        // decoding the payload, is turned into a cache fallback instead of leaving
                        // the outer try.
                        cachedOrFallback(envelope.code ?: "508", envelope.message ?: "")
                    }
                    // A failed verification is reported to analytics and answered from the cache
                    // with code 993, whose message is the connectivity label.
                    VerificationState.NotVerified -> {
                        AnalyticsTracker.track(apiName)
                        cachedResponse("993", errorMessage("993", ""))
                    }
                    VerificationState.ResponseIsEmpty -> cachedResponse("995", errorMessage("995", ""))
                }
                // All three verification outcomes are sent as SuccessResult, cache fallbacks
                // included; receivers tell them apart by the code.
                emitter.send(SuccessResult(wrapped))
            }
        } catch (e: HttpRequestTimeoutException) {
            val elapsed = CommonHelpers.requestTime(e, "catch_", "HttpRequestTimeoutException", timeStamp)
            val codeDescription = CodeDescription("994", l.t1(e.toString()))
            ApiHelper.logApiCall(apiName, elapsed, codeDescription, session)
            emitter.send(ErrorResult(cachedOrFallback("994", apiHelper.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong"))))
        } catch (e: ConnectException) {
            // The log records 900, but the receiver gets 994, the same code as the timeout cases.
            val elapsed = CommonHelpers.requestTime(e, "catch_", "Connection", timeStamp)
            val codeDescription = CodeDescription("900", l.t1(e.toString()))
            ApiHelper.logApiCall(apiName, elapsed, codeDescription, session)
            emitter.send(ErrorResult(cachedOrFallback("994", apiHelper.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong"))))
        } catch (e: SocketTimeoutException) {
            val elapsed = CommonHelpers.requestTime(e, "catch_", "SocketTimeoutException", timeStamp)
            val codeDescription = CodeDescription("994", l.t1(e.toString()))
            ApiHelper.logApiCall(apiName, elapsed, codeDescription, session)
            emitter.send(ErrorResult(cachedOrFallback("994", apiHelper.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong"))))
        } catch (e: Exception) {
            val errorText = CommonHelpers.exceptionMessage(e, "catch_", "Exception")
            // The 994 code is chosen only when the message contains "504 Gateway" and apiName
            // equals the payment path given here; otherwise the code is 999.
            if (errorText != null && errorText.contains("504 Gateway", true) && apiName == "3scale_payment/payment/epayment/wallet/payment") {
                emitter.send(ErrorResult(cachedOrFallback("994", apiHelper.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong"))))
            } else {
                emitter.send(ErrorResult(cachedOrFallback("999", apiHelper.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong"))))
            }
            val codeDescription = CodeDescription("999", l.t1(e.toString()))
            // Unlike the other catch blocks, this one logs the request's start timestamp as a
            // number rather than a value from requestTime.
            ApiHelper.logApiCall(apiName, timeStamp.toLong(), codeDescription, session)
        }
    }

    // Codes 993 and 995 get the generic connectivity label instead of the server's error message
    private fun errorMessage(code: String, body: String): String? =
        if (code != "993" && code != "995") {
            // For other codes, the body is parsed as a WrappedResponseError and its message, which
            // may be null, is returned.
            apiHelper.getJson().decode(body, WrappedResponseError.serializer()).message
        } else {
            apiHelper.getStrings().getLabel("Please Check your Internet")
        }

    // Wraps the cached copy of the last response, if there is a non-blank one
    private fun cachedResponse(code: String, message: String?): WrappedResponse<NotificationHistoryResponse> {
        // Nothing here catches errors, so a failure to read or decode the cache reaches the
        // caller; cachedOrFallback is the guarded variant.
        val cacheResponse = apiHelper.getJson().decode(apiHelper.getCachedResponse(apiName, "", RefreshMode.NORMAL), WrappedResultResponse.serializer())
        val responseString = cacheResponse.responseString
        return if (responseString != null && !responseString.isBlank()) {
            WrappedResponse(apiHelper.getJson().decode(cacheResponse.responseString!!, NotificationHistoryResponse.serializer()) as NotificationHistoryResponse, apiName, code, message)
        } else {
            // An empty or missing cached payload gives a response with no data that still carries
            // the code and message.
            WrappedResponse<NotificationHistoryResponse>(null, apiName, code, message)
        }
    }

    // Like cachedResponse, but any failure while reading the cache still yields a response
    private fun cachedOrFallback(code: String, message: String?): WrappedResponse<NotificationHistoryResponse> {
        val cacheResponse = try {
            apiHelper.getJson().decode(apiHelper.getCachedResponse(apiName, "", RefreshMode.NORMAL), WrappedResultResponse.serializer())
        } catch (e: Exception) {
            // If reading or decoding the cache fails, only the endpoint and code are kept; the
            // message passed in is dropped.
            return WrappedResponse<NotificationHistoryResponse>(endpoint = apiName, code = code)
        }
        return try {
            // Only null is checked here, unlike cachedResponse, so a blank cached payload goes on
            // to be decoded.
            if (cacheResponse.responseString == null) {
                WrappedResponse<NotificationHistoryResponse>(endpoint = apiName, code = code, message = message)
            } else {
                WrappedResponse(apiHelper.getJson().decode(cacheResponse.responseString!!, NotificationHistoryResponse.serializer()) as NotificationHistoryResponse, apiName, code, message)
            }
        } catch (e: Exception) {
            // If the cached payload fails to decode, the exception text replaces the message that
            // was passed in.
            WrappedResponse<NotificationHistoryResponse>(endpoint = apiName, code = code, message = e.toString())
        }
    }

}
