/*
 * Fetches the payment amount list and sends the outcome into the given ProducerScope, wrapped as
 * either FallbackResult or ServerResult. When offline it answers from the cached response for the
 * endpoint. When online it builds a signed HTTPS POST from the shared session model and the user
 * preferences, then checks the HTTP status and the response signature. A verified response is
 * cached and returned. Every other path reuses the last cached payload through cachedResult or
 * fallbackResult, together with a status code and message.
 */
@file:OptIn(io.ktor.utils.io.InternalAPI::class)
package payment

import io.ktor.http.takeFrom
import app.remote2.WrappedResultResponse as ApiEnvelope
import app.remote2.WrappedResponse as ApiResult
import app.remote2.CodeDescription as CallStatus
import app.remote2.Environment2 as EndpointProvider
import app.remote2.WrappedResponseError as ErrorBody
import app.remote2.AppSession as UserPrefs
import kotlinx.coroutines.channels.ProducerScope
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import payment.response.AmountListResponse
import io.ktor.client.plugins.HttpRequestTimeoutException as RequestTimeoutException
import app.helpers.CommonHelpers as LogHelper
import io.ktor.http.ContentType
import io.ktor.http.URLProtocol
import app.debug.DebugText as DebugLog
import app.empty.AmountListRequest as HeaderData
import work.space.superapp.data.remote.dto.base.RequestHeaders as RequestPayload
import app.settings.BaseRequest as SignedRequest
import app.biometric3.ApiHelper as ApiRepository
import app.biometric3.ScreenMode as RequestMode
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import io.ktor.client.statement.HttpStatement as RequestStatement
import app.crypto.CryptoUtil
import app.session5.EmptyModel as SessionState
import work.space.superapp.config.constants.BaseResult.Error as FallbackResult
import work.space.superapp.config.constants.BaseResult.Success as ServerResult
import io.ktor.http.isSuccess
import io.ktor.util.reflect.TypeInfo
import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import kotlin.reflect.typeOf
import app.login2.decode
import app.login2.encode

/**
 * The repository supplies the context, JSON codec, HTTP client, cache and label tracker. The
 * request object is shared and its requestHeadersModel is overwritten on every call.
 */
internal class AmountListFetcher(
    private val repository: ApiRepository,
    private val request: SessionState,
    private val config: EndpointProvider,
) {

    /**
     * Result codes used here are 900 when offline, the HTTP status on a non-2xx reply, 993 or 995
     * when verification fails, 994 for timeouts and refused connections, and 999 for anything
     * else.
     */
    suspend operator fun invoke(scope: ProducerScope<Any>) {
        // The same string is the path resolved by config and the key for getCachedResponse and
        // cacheEntry, so the stored response and the request stay paired.
        val apiEndpoint = "3scale_payment/payment/getAmountList"

        val isConnected = AppUtils.isNetworkConnected(repository.context)

        // Offline: answer with the last cached response, if there is one
        if (!isConnected) {
            // This read runs outside the try block, so any exception it raises reaches the caller
            // instead of becoming a fallback result.
            val cached = repository.json.decode(
                repository.getCachedResponse(apiEndpoint, "", RequestMode.NORMAL),
                ApiEnvelope.serializer()
            )
            val cachedData = cached.data
            // A null or blank cached payload still produces a result with code 900, just with a
            // null body.
            val z = if (cachedData != null && !cachedData.isBlank()) {
                val json = repository.json
                ApiResult<AmountListResponse?>(
                    json.decode(cached.data!!, AmountListResponse.serializer()) as AmountListResponse,
                    apiEndpoint,
                    "900",
                    repository.tracker.getLabel("Please Check your Internet")
                )
            } else {
                ApiResult<AmountListResponse?>(null, apiEndpoint, "900", repository.tracker.getLabel("Please Check your Internet"))
            }
            (scope as ProducerScope<Any>).send(FallbackResult(z))
            return
        }

        if (AppUtils.isTrueConfig()) {
            LogHelper.logPair("HUN_", "_Skip_")
        }

        // A single timestamp is reused for the signature, for response verification and for
        // latency logging, so all three must see the same value.
        val requestTimeStamp = System.currentTimeMillis().toString()

        try {
            val streamsFactory = repository.httpClient()

            val streamRequest = RequestBuilder()

            streamRequest.method = HttpMethod.Post

            val urlBuilder = streamRequest.url
            urlBuilder.takeFrom(config.resolveUrl(apiEndpoint))
            // HTTPS is forced whatever scheme resolveUrl returned.
            urlBuilder.protocol = URLProtocol.HTTPS

            streamRequest.headers.append("user_key", CryptoUtil.decryptTrimmed("nKTWedKltYI8fhF/N/LocicaGuJfeJLR5iROgKUrzT1+EgIcvew8hg53fBRIy5Pa"))

            // This encodes request.toRequestModel() before the header fields below are assigned.
            val headerRequest = repository.json.encode(
                HeaderData.serializer(),
                request.toRequestModel() as HeaderData
            )

            // These header values are copied and trimmed from UserPrefs on every call, replacing
            // whatever an earlier call left on the shared model.
            request.requestHeadersModel.primaryMsisdn = UserPrefs.primaryMsisdn.trim()
            request.requestHeadersModel.secondaryMsisdn = UserPrefs.secondaryMsisdn.trim()
            request.requestHeadersModel.isGuest = UserPrefs.isGuest.trim()
            request.requestHeadersModel.language = UserPrefs.savedLanguage.trim()
            request.requestHeadersModel.csvSegmentIds = UserPrefs.csvSegmentIds.trim()
            request.requestHeadersModel.token = UserPrefs.token.trim()
            request.requestHeadersModel.subToken = UserPrefs.subToken.trim()
            request.requestHeadersModel.network = UserPrefs.network.trim()
            request.requestHeadersModel.subscriberType = UserPrefs.subscriberType.trim()
            request.requestHeadersModel.segmentIds = UserPrefs.segmentIds.trim()
            request.requestHeadersModel.fcmId = UserPrefs.fcmId.trim()

            val encryptedBody =
                repository.json.encode(RequestPayload.serializer(), request.requestHeadersModel.toRequestModel())

            // The signature covers the timestamp and the combined body. SignedRequest sends the
            // hash, body and timestamp together so the server can recompute it.
            val combinedBody = repository.buildRequestBody(headerRequest, encryptedBody)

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

            // Executing the statement sends the request; the reply body is then read as one
            // String.
            val response = RequestStatement(streamRequest, streamsFactory).execute()

            val call = response.call
            val responseType = try {
                typeOf<String>()
            } catch (e: Throwable) {
                null
            }
            val httpResponse = call.body(TypeInfo(String::class, responseType)) as String

            DebugLog.of("response_")

            // Logging happens before the status check, so failed replies are logged too.
            repository.logApiResponse(
                httpResponse, apiEndpoint, requestTimeStamp, response, request
            )

            // For a non-2xx reply, the code is the numeric status, for example 502 becomes "502".
            // The message comes from the body decoded as ErrorBody. If that decode throws, control
            // ends in the generic catch with code 999.
            if (!response.status.isSuccess()) {
                val code = response.status.value.toString()
                val description = describeError(code, httpResponse)
                val z = cachedResult(apiEndpoint, code, description)
                (scope as ProducerScope<Any>).send(FallbackResult(z))
            } else {
                val envelope = repository.json.decode(httpResponse, ApiEnvelope.serializer())
                // Outcome of the signature check: 0 verified, 1 not verified, 2 rejected
                val z = when (ApiRepository.verifyResponse(envelope, requestTimeStamp).ordinal) {
                    0 -> verifiedResult(apiEndpoint, envelope, httpResponse)
                    1 -> {
                        DebugLog.of("NotVerified_")
                        AnalyticsTracker.track(apiEndpoint)
                        cachedResult(apiEndpoint, "993", describeError("993", ""))
                    }
                    2 -> cachedResult(apiEndpoint, "995", describeError("995", ""))
                    else -> throw NoWhenBranchMatchedException()
                }
                (scope as ProducerScope<Any>).send(ServerResult(z))
            }

        } catch (timeout: RequestTimeoutException) {
            // The latency is derived from the request timestamp, and the failure is logged under
            // 994.
            val latency = LogHelper.requestTime(timeout, "catch_", "HttpRequestTimeoutException", requestTimeStamp)
            ApiRepository.logApiCall(apiEndpoint, latency, CallStatus("994", timeout.toString().trimIndent()), request)
            val message = repository.tracker.getLabel("COMMON_SCREEN_lbl_something_wrong")
            (scope as ProducerScope<Any>).send(FallbackResult(fallbackResult(apiEndpoint, "994", message)))
        } catch (connect: ConnectException) {
            val latency = LogHelper.requestTime(connect, "catch_", "Connection", requestTimeStamp)
            // A refused connection is logged as 900, but the result sent to the caller carries
            // 994.
            ApiRepository.logApiCall(apiEndpoint, latency, CallStatus("900", connect.toString().trimIndent()), request)
            val message = repository.tracker.getLabel("COMMON_SCREEN_lbl_something_wrong")
            (scope as ProducerScope<Any>).send(FallbackResult(fallbackResult(apiEndpoint, "994", message)))
        } catch (socket: SocketTimeoutException) {
            val latency = LogHelper.requestTime(socket, "catch_", "SocketTimeoutException", requestTimeStamp)
            ApiRepository.logApiCall(apiEndpoint, latency, CallStatus("994", socket.toString().trimIndent()), request)
            val message = repository.tracker.getLabel("COMMON_SCREEN_lbl_something_wrong")
            (scope as ProducerScope<Any>).send(FallbackResult(fallbackResult(apiEndpoint, "994", message)))
        } catch (error: Exception) {
            // In this branch the result is sent before the call is logged with 999.
            val errorMessage = LogHelper.exceptionMessage(error, "catch_", "Exception")
            if (errorMessage != null && errorMessage.contains("504 Gateway", ignoreCase = true)
                && apiEndpoint == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                val message = repository.tracker.getLabel("COMMON_SCREEN_lbl_something_wrong")
                (scope as ProducerScope<Any>).send(FallbackResult(fallbackResult(apiEndpoint, "994", message)))
            } else {
                val message = repository.tracker.getLabel("COMMON_SCREEN_lbl_something_wrong")
                (scope as ProducerScope<Any>).send(FallbackResult(fallbackResult(apiEndpoint, "999", message)))
            }
            val latency = requestTimeStamp.toLong()
            ApiRepository.logApiCall(apiEndpoint, latency, CallStatus("999", error.toString().trimIndent()), request)
        }
    }

    // 993 and 995 get a fixed message; any other code carries the server's error text
    private fun describeError(code: String, body: String): String =
        if (code != "993" && code != "995") {
            repository.json.decode(body, ErrorBody.serializer()).message.orEmpty()
        } else {
            // For 993 and 995 the body is ignored, which is why callers pass an empty string.
            repository.tracker.getLabel("Please Check your Internet")
        }

    // Verified response: store it and return its data, or fall back to the cache when it carries none
    private fun verifiedResult(
        ep: String, envelope: ApiEnvelope, body: String
    ): ApiResult<AmountListResponse?> =
        try {
            // A data string reading "null" in any letter case, such as "NULL", counts as absent
            // just like null or blank.
            val data = envelope.data
            if (data != null && data.lowercase(Locale.ENGLISH) != "null" && !data.isBlank()) {
                // The whole raw response, not just its data, is stored. That is why later cache
                // reads decode it as an ApiEnvelope first.
                val entry = ApiRepository.cacheEntry(ep, "")
                if (entry.isLocal) {
                    repository.getCache().putString(entry.key, body)
                } else {
                    repository.getCache().putLocalString(entry.key, body)
                }
                ApiResult(
                    repository.json.decode(data, AmountListResponse.serializer()) as AmountListResponse,
                    ep,
                    envelope.code,
                    envelope.message
                )
            } else {
                val message = envelope.message ?: ""
                // A missing server code defaults to "508" before falling back to the cache.
                val code = envelope.code ?: "508"
                fallbackResult(ep, code, message)
            }
        } catch (e: Exception) {
            // Any failure while caching or decoding the verified data falls back to the cache,
            // keeping the envelope's code and message.
            DebugLog.of("catch_", "Verified")
            val message = envelope.message ?: ""
            val code = envelope.code ?: "508"
            fallbackResult(ep, code, message)
        }

    /**
     * Nothing here catches exceptions. When called from invoke's try block, a bad cache entry ends
     * in the generic handler and is reported as 999.
     */
    private fun cachedResult(
        ep: String, code: String, message: String
    ): ApiResult<AmountListResponse?> {
        val cached = repository.json.decode(
            repository.getCachedResponse(ep, "", RequestMode.NORMAL),
            ApiEnvelope.serializer()
        )
        val cachedData = cached.data
        // Unlike fallbackResult, this check also treats blank data as absent.
        return if (cachedData != null && !cachedData.isBlank()) {
            ApiResult(
                repository.json.decode(cached.data!!, AmountListResponse.serializer()) as AmountListResponse,
                ep,
                code,
                message
            )
        } else {
            ApiResult<AmountListResponse?>(null, ep, code, message)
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
            // If the cached envelope cannot be read, the result keeps the endpoint and code but
            // drops the supplied message.
            return ApiResult<AmountListResponse?>(endpoint = ep, code = code)
        }
        return try {
            // Only null counts as absent here, so blank cached data goes on to the decode below.
            if (cached.data == null) {
                ApiResult<AmountListResponse?>(endpoint = ep, code = code, message = message)
            } else {
                ApiResult(
                    repository.json.decode(cached.data!!, AmountListResponse.serializer()) as AmountListResponse,
                    ep,
                    code,
                    message
                )
            }
        } catch (e: Exception) {
            // If the payload fails to decode, the exception text replaces the supplied message.
            ApiResult<AmountListResponse?>(endpoint = ep, code = code, message = e.toString())
        }
    }
}
