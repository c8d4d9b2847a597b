@file:OptIn(io.ktor.utils.io.InternalAPI::class)
package payment

import io.ktor.http.takeFrom
import api.ApiEnvelope
import api.ApiResult
import api.CallStatus
import api.EndpointProvider
import api.ErrorBody
import api.UserPrefs
import kotlinx.coroutines.channels.ProducerScope
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import payment.response.AmountListResponse
import app.error.RequestTimeoutException
import helper.LogHelper
import io.ktor.http.ContentType
import io.ktor.http.URLProtocol
import logging.DebugLog
import meta.HeaderData
import payload.RequestPayload
import payload.SignedRequest
import repository.ApiRepository
import repository.RequestMode
import hm.RequestBuilder
import im.RequestStatement
import security.SecretDecoder
import session.SessionState
import state.FallbackResult
import state.ServerResult
import io.ktor.http.isSuccess
import io.ktor.util.reflect.TypeInfo
import app.analytics4.AnalyticsTracker
import util.NetworkUtils
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import kotlin.reflect.typeOf
import app.json.decode
import app.json.encode

internal class AmountListFetcher(
    private val repository: ApiRepository,
    private val stateHolder: SessionState,
    private val endpoints: EndpointProvider,
) {

    /**
     * Each path sends its result to scope, and the casts fail unless scope is a ResultChannel.
     */
    suspend operator fun invoke(scope: ProducerScope<Any>) {
        val apiEndpoint = "3scale_payment/payment/getAmountList"

        val isConnected = NetworkUtils.isNetworkAvailable(repository.context)

        // Offline: answer with the last cached response, if there is one
        if (!isConnected) {
            val cached = repository.json.decode(
                repository.getCachedResponse(apiEndpoint, "", RequestMode.NORMAL),
                ApiEnvelope.serializer()
            )
            val cachedData = cached.data
            // With no cached data the result still carries code 900 and the offline message, only
            // with a null payload.
            val z = if (cachedData != null && !cachedData.isBlank()) {
                val json = repository.json
                ApiResult<AmountListResponse?>(
                    json.decode(cached.data!!, AmountListResponse.serializer()) as AmountListResponse,
                    apiEndpoint,
                    "900",
                    repository.tracker.translate("Please Check your Internet")
                )
            } else {
                ApiResult<AmountListResponse?>(null, apiEndpoint, "900", repository.tracker.translate("Please Check your Internet"))
            }
            (scope as ProducerScope<Any>).send(FallbackResult(z))
            return
        }

        if (NetworkUtils.isLoggingEnabled()) {
            LogHelper.log("HUN_", "_Skip_")
        }

        // This one timestamp is signed into the request, checked against the response and used in
        // every log call, so all of them must see the same value.
        val requestTimeStamp = System.currentTimeMillis().toString()

        try {
            val streamsFactory = repository.httpClient()

            val streamRequest = RequestBuilder()

            streamRequest.method = HttpMethod.Post

            val urlBuilder = streamRequest.url
            urlBuilder.takeFrom(endpoints.resolve(apiEndpoint))
            urlBuilder.protocol = URLProtocol.HTTPS

            streamRequest.headers.append("user_key", SecretDecoder.decode("nKTWedKltYI8fhF/N/LocicaGuJfeJLR5iROgKUrzT1+EgIcvew8hg53fBRIy5Pa"))

            val headerRequest = repository.json.encode(
                HeaderData.serializer(),
                stateHolder.header() as HeaderData
            )

            // The request params are refreshed from UserPrefs, trimmed, before the payload is
            // serialized; setting them after serializing would send the old values.
            stateHolder.requestParams().setPrimaryMsisdn(UserPrefs.primaryMsisdn.trim())
            stateHolder.requestParams().setSecondaryMsisdn(UserPrefs.secondaryMsisdn.trim())
            stateHolder.requestParams().setIsGuest(UserPrefs.isGuest.trim())
            stateHolder.requestParams().setSavedLanguage(UserPrefs.savedLanguage.trim())
            stateHolder.requestParams().setCsvSegmentIds(UserPrefs.csvSegmentIds.trim())
            stateHolder.requestParams().setToken(UserPrefs.token.trim())
            stateHolder.requestParams().setSubToken(UserPrefs.subToken.trim())
            stateHolder.requestParams().setNetwork(UserPrefs.network.trim())
            stateHolder.requestParams().setSegmentCodes(UserPrefs.segmentCodes.trim())
            stateHolder.requestParams().setSegmentIds(UserPrefs.segmentIds.trim())
            stateHolder.requestParams().setFcmId(UserPrefs.fcmId.trim())

            val encryptedBody =
                repository.json.encode(RequestPayload.serializer(), stateHolder.requestParams().toPayload())

            val combinedBody = repository.buildRequestBody(headerRequest, encryptedBody)

            // The signature covers the timestamp and the combined body, so nothing may change the
            // body between signing and sending.
            val hash = ApiRepository.computeSignature(
                requestTimeStamp, combinedBody
            )

            streamRequest.body = (
                SignedRequest(
                    hash, combinedBody, requestTimeStamp
                )
            )

            // The full type is only attached when reflection can provide it
            val requestType = try {
                typeOf<SignedRequest>()
            } catch (e: Throwable) {
                null
            }
            streamRequest.bodyType = TypeInfo(SignedRequest::class, requestType)

            streamRequest.contentType(ContentType.Application.Json)

            val response = RequestStatement(streamRequest, streamsFactory).execute()

            val call = response.call
            // As for the request body, the response type is attached only when reflection can
            // provide it.
            val responseType = try {
                typeOf<String>()
            } catch (e: Throwable) {
                null
            }
            // The body is read as raw text so that it can be logged and its signature checked
            // before it is decoded.
            val httpResponse = call.body(TypeInfo(String::class, responseType)) as String

            DebugLog.print("response_")

            repository.logApiResponse(
                httpResponse, apiEndpoint, requestTimeStamp, response, stateHolder
            )

            if (!response.status.isSuccess()) {
                val code = response.status.value.toString()
                // The code here is the HTTP status, for example "404", and the message comes from
                // the server's error body.
                val description = describeError(code, httpResponse)
                val z = cachedResult(apiEndpoint, code, description)
                (scope as ProducerScope<Any>).send(FallbackResult(z))
            } else {
                val envelope = repository.json.decode(httpResponse, ApiEnvelope.serializer())
                // Outcome of the signature check: 0 verified, 1 not verified, 2 rejected
                val z = when (ApiRepository.verifyResponse(envelope, requestTimeStamp).ordinal) {
                    0 -> verifiedResult(apiEndpoint, envelope, httpResponse)
                    1 -> {
                        DebugLog.print("NotVerified_")
                        AnalyticsTracker.trackInvalidHash(apiEndpoint)
                        cachedResult(apiEndpoint, "993", describeError("993", ""))
                    }
                    2 -> cachedResult(apiEndpoint, "995", describeError("995", ""))
                    else -> throw NoWhenBranchMatchedException()
                }
                (scope as ProducerScope<Any>).send(ServerResult(z))
            }

        } catch (timeout: RequestTimeoutException) {
            val latency = LogHelper.logTimeout(timeout, "catch_", "HttpRequestTimeoutException", requestTimeStamp)
            ApiRepository.logApiCall(apiEndpoint, latency, CallStatus("994", timeout.toString().trimIndent()), stateHolder)
            val message = repository.tracker.translate("COMMON_SCREEN_lbl_something_wrong")
            (scope as ProducerScope<Any>).send(FallbackResult(fallbackResult(apiEndpoint, "994", message)))
        } catch (connect: ConnectException) {
            val latency = LogHelper.logConnectFailure(connect, "catch_", "Connection", requestTimeStamp)
            ApiRepository.logApiCall(apiEndpoint, latency, CallStatus("900", connect.toString().trimIndent()), stateHolder)
            val message = repository.tracker.translate("COMMON_SCREEN_lbl_something_wrong")
            (scope as ProducerScope<Any>).send(FallbackResult(fallbackResult(apiEndpoint, "994", message)))
        } catch (socket: SocketTimeoutException) {
            val latency = LogHelper.logSocketTimeout(socket, "catch_", "SocketTimeoutException", requestTimeStamp)
            ApiRepository.logApiCall(apiEndpoint, latency, CallStatus("994", socket.toString().trimIndent()), stateHolder)
            val message = repository.tracker.translate("COMMON_SCREEN_lbl_something_wrong")
            (scope as ProducerScope<Any>).send(FallbackResult(fallbackResult(apiEndpoint, "994", message)))
        } catch (error: Exception) {
            val errorMessage = LogHelper.logException(error, "catch_", "Exception")
            if (errorMessage != null && errorMessage.contains("504 Gateway", ignoreCase = true)
                && apiEndpoint == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                val message = repository.tracker.translate("COMMON_SCREEN_lbl_something_wrong")
                (scope as ProducerScope<Any>).send(FallbackResult(fallbackResult(apiEndpoint, "994", message)))
            } else {
                val message = repository.tracker.translate("COMMON_SCREEN_lbl_something_wrong")
                (scope as ProducerScope<Any>).send(FallbackResult(fallbackResult(apiEndpoint, "999", message)))
            }
            // The value logged here is the request timestamp itself.
            val latency = requestTimeStamp.toLong()
            ApiRepository.logApiCall(apiEndpoint, latency, CallStatus("999", error.toString().trimIndent()), stateHolder)
        }
    }

    // 993 and 995 get a fixed message; any other code carries the server's error text
    private fun describeError(code: String, body: String): String =
        if (code != "993" && code != "995") {
            // This expects a JSON error body; if decoding throws, invoke's generic catch turns the
            // failure into code 999.
            repository.json.decode(body, ErrorBody.serializer()).message
        } else {
            repository.tracker.translate("Please Check your Internet")
        }

    // Verified response: store it and return its data, or fall back to the cache when it carries none
    private fun verifiedResult(
        ep: String, envelope: ApiEnvelope, body: String
    ): ApiResult<AmountListResponse?> =
        try {
            val data = envelope.data
            // A data string of "null" in any case counts as empty. Lowercasing with Locale.ENGLISH
            // keeps this check the same in every device locale.
            if (data != null && data.lowercase(Locale.ENGLISH) != "null" && !data.isBlank()) {
                // A new cache key is inserted and an existing one is updated, so each endpoint
                // keeps one stored response.
                val entry = ApiRepository.cacheEntry(ep, "")
                if (entry.isNew) {
                    repository.responseCache().insert(entry.key, body)
                } else {
                    repository.responseCache().update(entry.key, body)
                }
                ApiResult(
                    repository.json.decode(data, AmountListResponse.serializer()) as AmountListResponse,
                    ep,
                    envelope.code,
                    envelope.message
                )
            } else {
                val message = envelope.message ?: ""
                // When the envelope has no code, 508 is used.
                val code = envelope.code ?: "508"
                fallbackResult(ep, code, message)
            }
        } catch (e: Exception) {
            DebugLog.printTagged("catch_", "Verified")
            val message = envelope.message ?: ""
            val code = envelope.code ?: "508"
            fallbackResult(ep, code, message)
        }

    private fun cachedResult(
        ep: String, code: String, message: String
    ): ApiResult<AmountListResponse?> {
        val cached = repository.json.decode(
            repository.getCachedResponse(ep, "", RequestMode.NORMAL),
            ApiEnvelope.serializer()
        )
        val cachedData = cached.data
        // Blank cached data counts as absent here. In fallbackResult only null does, and blank
        // data there fails decoding and is caught.
        return if (cachedData != null && !cachedData.isBlank()) {
            ApiResult(
                repository.json.decode(cached.data!!, AmountListResponse.serializer()) as AmountListResponse,
                ep,
                code,
                message
            )
        } else {
            ApiResult(null, ep, code, message)
        }
    }

    // Like cachedResult, but failures while reading the cache become part of the result
    private fun fallbackResult(
        ep: String, code: String, message: String
    ): ApiResult<AmountListResponse?> {
        val cached = try {
            repository.json.decode(
                repository.getCachedResponse(ep, "", RequestMode.NORMAL),
                ApiEnvelope.serializer()
            )
        } catch (e: Exception) {
            // If the cache cannot be read, the result has no message, and its leading value is
            // different from the no-data cases below.
            return ApiResult(10, null, ep, code, null)
        }
        return try {
            if (cached.data == null) {
                ApiResult(2, null, ep, code, message)
            } else {
                ApiResult(
                    repository.json.decode(cached.data!!, AmountListResponse.serializer()) as AmountListResponse,
                    ep,
                    code,
                    message
                )
            }
        } catch (e: Exception) {
            // When decoding fails, the exception text takes the place of the message.
            ApiResult(2, null, ep, code, e.toString())
        }
    }
}
