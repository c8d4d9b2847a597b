/*
 * Sends the unsubscribe-offer POST call and reports the outcome by sending a SuccessResult or an
 * ErrorResult into the producer scope it is invoked with. invoke first checks connectivity and a
 * config flag, and either one skips the network. Otherwise it encodes the request body and the
 * session headers, encrypts them, signs them with a millisecond timestamp and posts them. A
 * successful reply goes through ApiHelper.verifyResponse, and a verified payload is written to the
 * cache. Every other outcome is answered from that cached response through the private helpers, so
 * the cache is the state shared between calls.
 */
package app.subscriptions

import app.biometric3.ApiHelper
import repository.RefreshMode
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import kotlinx.coroutines.channels.ProducerScope
import app.dailyreward.EndpointUrlBuilder
import payment.response.ChangeCardStatusResponse
import app.remote2.AppSession
import app.remote2.CodeDescription
import app.remote2.Environment2
import app.model.ErrorMessageResponse as ErrorResponse
import app.remote2.WrappedResponse
import app.remote2.WrappedResultResponse
import result.ErrorResult
import result.SuccessResult
import base.HeadersBuilder
import app.settings.BaseRequest
import work.space.superapp.data.remote.dto.base.RequestHeaders
import subscriptionrequest.UnSubscribeOfferRequest
import appstate.AppUtils
import app.analytics4.AnalyticsTracker
import app.json.decode
import app.json.encode

/**
 * Implements a suspending function type, so an instance is called like a function with a
 * ProducerScope and reports through that scope rather than returning a value.
 */
class UnsubscribeOfferLambda(
    private val repository: ApiHelper,
    private val userSession: HeadersBuilder,
    private val requestType: Environment2
) : suspend (ProducerScope<Any>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Any>) {
        // Offline: answer with whatever is cached for this endpoint
        if (!AppUtils.isNetworkConnected(repository.getContext())) {
            // This runs before the try block, so if decoding the cache throws here, an ErrorResult
            // without data is sent instead.
            val cacheData = try {
                repository.getJson().decode(repository.getCachedResponse(URL, "", RefreshMode.NORMAL),
                    WrappedResultResponse.serializer())
            } catch (e: Exception) {
                scope.send(ErrorResult(WrappedResponse<ChangeCardStatusResponse>(null, URL, "900",
                    repository.getStrings().getLabel("Please Check your Internet"))))
                return
            }
            // The offline path always sends an ErrorResult with code "900" and the localized
            // label, even when cached data is found, so callers get stale data together with the
            // error.
            val cachedJson = cacheData.data
            val wrapped = if (cachedJson != null && !cachedJson.isBlank()) {
                val json = repository.getJson()
                // This decode is outside any try, so a cached payload that fails to decode is not
                // caught inside this method.
                val success = json.decode(cacheData.data!!,
                    ChangeCardStatusResponse.serializer()) as ChangeCardStatusResponse
                WrappedResponse(success, URL, "900", repository.getStrings().getLabel("Please Check your Internet"))
            } else {
                WrappedResponse<ChangeCardStatusResponse>(null, URL, "900",
                    repository.getStrings().getLabel("Please Check your Internet"))
            }
            scope.send(ErrorResult(wrapped))
            return
        }
        // When AppUtils.isTrueConfig() holds, no request is made: the empty object "{}" is decoded
        // into a default response and sent as a success with code "992".
        if (AppUtils.isTrueConfig()) {
            val output = repository.getJson().decode("{}", ChangeCardStatusResponse.serializer()) as ChangeCardStatusResponse
            val wrapped = WrappedResponse(output, URL, "992")
            scope.send(SuccessResult(wrapped))
            return
        }
        // The timestamp is taken once and reused for the signature, the response verification and
        // the logs, so all three refer to the same request.
        val time = System.currentTimeMillis().toString()
        try {
            val client = repository.getHttpClient()
            val requestBuilder = HttpRequestBuilder()
            requestBuilder.method = HttpMethod.Post
            requestBuilder.url(EndpointUrlBuilder(requestType, requestBuilder, 12))

            // The cast means a build() result of any other type throws ClassCastException, which
            // the generic catch reports as "999".
            val data = repository.getJson().encode(
                UnSubscribeOfferRequest.serializer(), userSession.build() as UnSubscribeOfferRequest
            )

            // Every call overwrites each header field with the trimmed current AppSession value,
            // so the headers reflect the session at call time, not at construction.
            userSession.requestHeadersModel.primaryMsisdn = AppSession.getPrimaryMsisdn().trim()
            userSession.requestHeadersModel.secondaryMsisdn = AppSession.getSecondaryMsisdn().trim()
            userSession.requestHeadersModel.isGuest = AppSession.getIsGuest().trim()
            userSession.requestHeadersModel.language = AppSession.getSavedLanguage().trim()
            userSession.requestHeadersModel.subscriberType = AppSession.getSubscriberType().trim()
            userSession.requestHeadersModel.token = AppSession.getToken().trim()
            userSession.requestHeadersModel.subToken = AppSession.getSubToken().trim()
            userSession.requestHeadersModel.network = AppSession.getNetwork().trim()
            userSession.requestHeadersModel.csvSegmentIds = AppSession.getCsvSegmentIds().trim()
            userSession.requestHeadersModel.segmentIds = AppSession.getSegmentIds().trim()
            userSession.requestHeadersModel.fcmId = AppSession.getFcmId().trim()
            val json2 = repository.getJson()
            val headers = userSession.requestHeadersModel.toRequestModel()
            val encodedconf = json2.encode(RequestHeaders.serializer(), headers)
            // The body and the header JSON are encrypted together. The signature below is computed
            // over the timestamp and this encrypted string, and all three travel in BaseRequest.
            val request = repository.encrypt(
                data, encodedconf
            )

            val signature = ApiHelper.computeSignature(time, request)
            requestBuilder.setBody(BaseRequest(signature, request, time))
            requestBuilder.contentType(ContentType.Application.Json)
            val response = HttpStatement(requestBuilder, client).execute()
            val theJson = response.body<String>()

            // Logging happens before the status check, so both successful and failed replies are
            // logged.
            repository.logResponse(theJson, URL, time, response, userSession)
            if (response.status.isSuccess()) {
                val cached = repository.getJson().decode(theJson, WrappedResultResponse.serializer())
                // Ordinal 0 takes the verified payload, 1 records an analytics event and falls
                // back to the cache with "993", and 2 falls back with "995". For those two codes
                // errorMessage ignores the empty body and returns the localized label. All three
                // are sent as SuccessResult, even the cache fallbacks.
                val wrapped = when (ApiHelper.verifyResponse(cached, time).ordinal) {
                    0 -> verifiedResult(cached, theJson)
                    1 -> {
                        AnalyticsTracker.track(URL)
                        cachedResult("993", errorMessage("993", ""))
                    }
                    2 -> cachedResult("995", errorMessage("995", ""))
                    else -> throw NoWhenBranchMatchedException()
                }
                scope.send(SuccessResult(wrapped))
            } else {
                // The HTTP status number becomes the code, e.g. 404 gives "404", and the message
                // is read from the body. If that parsing or the cache read throws, the generic
                // catch below sends "999" instead.
                val code = response.status.value.toString()
                val message = errorMessage(code, theJson)
                scope.send(ErrorResult(cachedResult(code, message)))
            }
        } catch (e: HttpRequestTimeoutException) {
            // The timestamp string is parsed back to a Long only to pass it to the call log.
            val duration = time.toLong()
            ApiHelper.logApiCall(URL, duration, CodeDescription("994", ao.l.t1(e.toString())), userSession)
            val displayText = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            scope.send(ErrorResult(cachedResultOrError("994", displayText)))
        } catch (e: ConnectException) {
            val duration = time.toLong()
            // A ConnectException is logged as "900", but the caller receives "994", the same as
            // the two timeout cases.
            ApiHelper.logApiCall(URL, duration, CodeDescription("900", ao.l.t1(e.toString())), userSession)
            val displayText = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            scope.send(ErrorResult(cachedResultOrError("994", displayText)))
        } catch (e: SocketTimeoutException) {
            val duration = time.toLong()
            ApiHelper.logApiCall(URL, duration, CodeDescription("994", ao.l.t1(e.toString())), userSession)
            val displayText = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            scope.send(ErrorResult(cachedResultOrError("994", displayText)))
        } catch (e: Exception) {
            val f1 = e.message

            val flag = f1 != null && f1.contains("504 Gateway", true) &&
                URL == "3scale_payment/payment/epayment/wallet/payment"
            if (flag) {
                val errorMessage = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                scope.send(ErrorResult(cachedResultOrError("994", errorMessage)))
            } else {
                val errorMessage = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                scope.send(ErrorResult(cachedResultOrError("999", errorMessage)))
            }
            // Logging comes after the result is sent and always uses "999", whichever code was
            // sent.
            ApiHelper.logApiCall(URL, time.toLong(), CodeDescription("999", ao.l.t1(e.toString())), userSession)
        }
    }

    // Message for a failed call: the server's error body unless the code is 993 or 995
    private fun errorMessage(code: String, body: String): String? {
        // For any code other than 993 or 995, the "message" field is read from the body parsed as
        // ErrorResponse, and that field may be null.
        return if (code != "993" && code != "995") {
            repository.getJson().decode(body, ErrorResponse.serializer()).message
        } else {
            repository.getStrings().getLabel("Please Check your Internet")
        }
    }

    // Wraps the cached response for this endpoint, if there is a non-blank one
    private fun cachedResult(code: String, message: String?): WrappedResponse<ChangeCardStatusResponse> {
        // Unlike cachedResultOrError, a cache that cannot be decoded throws to the caller. In
        // invoke that throw lands in the generic catch.
        val cached = repository.getJson().decode(repository.getCachedResponse(URL, "", RefreshMode.NORMAL),
            WrappedResultResponse.serializer())
        val cachedJson = cached.data
        return if (cachedJson != null && !cachedJson.isBlank()) {
            val response = repository.getJson().decode(cached.data!!,
                ChangeCardStatusResponse.serializer()) as ChangeCardStatusResponse
            WrappedResponse(response, URL, code, message)
        } else {
            WrappedResponse<ChangeCardStatusResponse>(null, URL, code, message)
        }
    }

    // Like cachedResult, but a failure to read the cache ends up in the wrapper instead of being thrown
    private fun cachedResultOrError(code: String, message: String?): WrappedResponse<ChangeCardStatusResponse> {
        // There are three fallbacks. An unreadable cache gives a wrapper with only the code. Null
        // data gives the supplied message. A payload that fails to decode replaces the message
        // with the exception text.
        val cached = try {
            repository.getJson().decode(repository.getCachedResponse(URL, "", RefreshMode.NORMAL),
                WrappedResultResponse.serializer())
        } catch (e: Exception) {
            return WrappedResponse<ChangeCardStatusResponse>(null, URL, code)
        }
        return try {
            // Only null counts as absent here, so a blank cached payload is still passed to the
            // decoder.
            if (cached.data == null) {
                WrappedResponse<ChangeCardStatusResponse>(null, URL, code, message)
            } else {
                val response = repository.getJson().decode(cached.data!!,
                    ChangeCardStatusResponse.serializer()) as ChangeCardStatusResponse
                WrappedResponse(response, URL, code, message)
            }
        } catch (e: Exception) {
            WrappedResponse<ChangeCardStatusResponse>(null, URL, code, e.toString())
        }
    }

    // A verified response stores its payload in the cache; an empty or "null" payload falls back to the cache
    private fun verifiedResult(cached: WrappedResultResponse, body: String): WrappedResponse<ChangeCardStatusResponse> {
        return try {
            val data = cached.data
            // For example, a payload of "NULL" or "   " is treated as empty and falls back to the
            // cache.
            if (data != null && data.lowercase(Locale.ENGLISH) != "null" && !data.isBlank()) {
                // The whole raw body is stored, not just data, because cache readers decode a
                // WrappedResultResponse first and then its data field.
                val cacheConfig = ApiHelper.buildCacheKey(URL, "")
                if (cacheConfig.isSecure) {
                    repository.getCache().saveSecure(cacheConfig.key, body)
                } else {
                    repository.getCache().save(cacheConfig.key, body)
                }
                val response = repository.getJson().decode(data,
                    ChangeCardStatusResponse.serializer()) as ChangeCardStatusResponse
                // The server's own code and message are passed through unchanged for a verified
                // payload.
                WrappedResponse(response, URL, cached.code, cached.message)
            } else {
                val message = cached.message ?: ""
                // A missing code defaults to "508" and a missing message to an empty string before
                // falling back to the cache.
                val code = cached.code ?: "508"
                cachedResultOrError(code, message)
            }
        } catch (e: Exception) {
            // If saving or decoding throws, the same defaults and cache fallback apply as for an
            // empty payload.
            e.toString()
            val message = cached.message ?: ""
            val code = cached.code ?: "508"
            cachedResultOrError(code, message)
        }
    }

    private companion object {
        /**
         * This one path is the cache key input, the log label and the analytics event for every
         * call made by this class.
         */
        const val URL = "3scale_offersservice/offers_service/unSubscribeOffer"
    }
}
