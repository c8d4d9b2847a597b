/*
 * Runs one unsubscribe call for the 3scale_ixvezo/ixvezo/unSub endpoint inside a coroutine
 * producer, and sends its outcome to the scope as a SuccessResult or ErrorResult wrapping a
 * WrappedResultResponse. invoke first checks connectivity and a config flag from the app
 * utilities. It then builds a signed, encrypted POST from the session's request model and device
 * headers, and decodes the reply envelope. A verified, non-empty payload is decoded and the raw
 * envelope text is stored in the response cache under the endpoint key. Every other outcome goes
 * through cachedFailureResult or cachedResult, which rebuild the last cached envelope with a new
 * code and message.
 */
package app.manage.member

import app.biometric3.ApiHelper
import repository.RefreshMode as CacheMode
import app.empty.AmountListRequest as UnsubscribeMemberRequest
import app.debug.DebugText as DebugLog
import app.settings.BaseRequest
import work.space.superapp.data.remote.dto.base.RequestHeaders as RequestHeader
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.channels.ProducerScope
import appstate.AppUtils as ChargeSerializers
import app.analytics4.AnalyticsTracker as SessionEvents
import app.remote.operation.MemberOperationResponse
import remote.DeviceInfo
import app.remote2.Environment2
import app.model.ErrorMessageResponse as ErrorMessage
import app.remote2.CodeDescription as ErrorRecord
import app.remote2.WrappedResultResponse as ResponseEnvelope
import app.remote2.WrappedResponse as WrappedResultResponse
import app.session5.EmptyModel
import result.ErrorResult
import result.SuccessResult
import app.helpers.CommonHelpers as LogHelpers
import app.dailyreward.EndpointUrlBuilder
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import app.json.decode
import app.json.encode

/**
 * Holds no state of its own beyond these three collaborators; sessionState supplies the request
 * body and also has its header model rewritten on every networked call.
 */
class UnsubscribeCoroutine(
    private val apiHelper: ApiHelper,
    private val sessionState: EmptyModel,
    private val serviceContext: Environment2,
) {
    suspend fun invoke(scope: ProducerScope<Any>) {
        val sessionState = sessionState
        val apiHelper = apiHelper
        // This check sits outside the try, so a cached response that cannot be decoded in
        // cachedFailureResult is handled here and yields a result without data.
        if (!ChargeSerializers.isNetworkConnected(apiHelper.getContext())) {
            // No request is made offline: the caller gets code 900 with the localized internet
            // label, plus whatever payload the cache still holds.
            val message = apiHelper.getStrings().getLabel("Please Check your Internet")
            val offlineResult = try {
                cachedFailureResult("900", message)
            } catch (exception: Exception) {
                WrappedResultResponse<MemberOperationResponse>(null, "3scale_ixvezo/ixvezo/unSub", "900", message)
            }
            scope.send(ErrorResult(offlineResult))
            return
        }

        // When this flag is set the network is skipped and a SuccessResult with code 992 is sent,
        // holding a MemberOperationResponse decoded from an empty JSON object; the cache is
        // neither read nor written.
        if (ChargeSerializers.isTrueConfig()) {
            LogHelpers.logPair("HUN_", "_HUN_")
            val data = apiHelper.getJson().decode("{}", MemberOperationResponse.serializer()) as MemberOperationResponse
            scope.send(
                SuccessResult(
                    WrappedResultResponse(
                        data,
                        "3scale_ixvezo/ixvezo/unSub",
                        "992"
                    )
                )
            )
            return
        }

        // Captured once as epoch milliseconds in text form. The same value feeds the signature,
        // the request body, response verification and logging, and it also serves as the failure
        // time in the generic handler, so it must not change during the call.
        val requestTime = System.currentTimeMillis().toString()
        try {
            val client = apiHelper.getClient()
            val requestBody = HttpRequestBuilder()
            requestBody.method = HttpMethod.Post
            requestBody.url(EndpointUrlBuilder(serviceContext, requestBody, 20))
            val bodyJson = apiHelper.getJson().encode(
                UnsubscribeMemberRequest.serializer(),
                sessionState.toRequestModel() as UnsubscribeMemberRequest
            )
            // Each device value is trimmed and written into the shared session header model before
            // headerJson is encoded below, so these values stay on sessionState after the call.
            sessionState.requestHeadersModel.ipAddress = DeviceInfo.ipAddress.trim()
            sessionState.requestHeadersModel.language = DeviceInfo.language.trim()
            sessionState.requestHeadersModel.deviceId = DeviceInfo.deviceId.trim()
            sessionState.requestHeadersModel.deviceModel = DeviceInfo.deviceModel.trim()
            sessionState.requestHeadersModel.osType = DeviceInfo.osType.trim()
            sessionState.requestHeadersModel.osVersion = DeviceInfo.osVersion.trim()
            sessionState.requestHeadersModel.longitude = DeviceInfo.longitude.trim()
            sessionState.requestHeadersModel.deviceName = DeviceInfo.deviceName.trim()
            sessionState.requestHeadersModel.appVersion = DeviceInfo.appVersion.trim()
            sessionState.requestHeadersModel.latitude = DeviceInfo.latitude.trim()
            sessionState.requestHeadersModel.channel = DeviceInfo.channel.trim()
            val headerJson = apiHelper.getJson().encode(RequestHeader.serializer(), sessionState.requestHeadersModel.toRequestModel())
            // The body and header JSON are combined by buildRequestBody. The signature is computed
            // over that output and requestTime, and both go into BaseRequest with the same
            // requestTime so they match.
            val encryptedBody = apiHelper.buildRequestBody(bodyJson, headerJson)
            val signature = ApiHelper.createSignature(requestTime, encryptedBody)

            requestBody.setBody(
                BaseRequest(signature, encryptedBody, requestTime)
            )
            requestBody.contentType(ContentType.Application.Json)
            // The body is read once as text and reused for logging, envelope decoding and caching.
            val response = client.request(requestBody)
            val responseString = response.body<String>()
            DebugLog.of("response_")
            apiHelper.logResponse(responseString, "3scale_ixvezo/ixvezo/unSub", requestTime, response, sessionState)

            if (response.status.isSuccess()) {
                val envelope = apiHelper.getJson().decode(responseString, ResponseEnvelope.serializer())
                // The verification outcome is chosen by ordinal: 0 decodes the payload, 1 tracks
                // an analytics event and reports 993, and 2 reports 995. Branches 1 and 2 still
                // end in a SuccessResult. If their cache read throws, control skips to the generic
                // handler.
                val result = when (ApiHelper.verifyResponse(envelope, requestTime).ordinal) {
                    0 -> try {
                        val payload = envelope.data
                        // A payload that is null, blank, or the word null in any case counts as
                        // empty. For example "NULL" falls back to the cache with the envelope's
                        // code, or 508 if it has none.
                        if (payload != null && payload.lowercase(Locale.ENGLISH) != "null" && !payload.isBlank()) {
                            // The whole envelope text is cached, not just the payload, because the
                            // cached readers decode it as a ResponseEnvelope. It is stored only
                            // after the payload decode succeeds.
                            val data = apiHelper.getJson()
                                .decode(payload, MemberOperationResponse.serializer()) as MemberOperationResponse
                            // The key from cacheKey decides whether the envelope goes to secure or
                            // plain storage.
                            val cacheKey = ApiHelper.cacheKey("3scale_ixvezo/ixvezo/unSub", "")
                            if (cacheKey.isSecure) {
                                apiHelper.getResponseCache().putSecure(cacheKey.key, responseString)
                            } else {
                                apiHelper.getResponseCache().put(cacheKey.key, responseString)
                            }
                            WrappedResultResponse(
                                data,
                                "3scale_ixvezo/ixvezo/unSub",
                                envelope.code,
                                envelope.message
                            )
                        } else {
                            val message = envelope.message ?: ""
                            val code = envelope.code ?: "508"
                            cachedResult(code, message)
                        }
                    } catch (exception: Exception) {
                        DebugLog.of("catch_", "Verified")
                        val message = envelope.message ?: ""
                        val code = envelope.code ?: "508"
                        cachedResult(code, message)
                    }

                    1 -> {
                        DebugLog.of("NotVerified_")
                        SessionEvents.track("3scale_ixvezo/ixvezo/unSub")
                        // With code 993, failureMessage returns the internet label and ignores the
                        // body.
                        val message = failureMessage("993", "")
                        cachedFailureResult("993", message)
                    }

                    2 -> {
                        val message = failureMessage("995", "")
                        cachedFailureResult("995", message)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                scope.send(SuccessResult(result))
            } else {
                // For example a 404 reply gives code "404" and the message field decoded from the
                // error body; if that decode or the cache read throws, the generic handler sends
                // 999 instead.
                val code = response.status.value.toString()
                val message = failureMessage(code, responseString)
                scope.send(ErrorResult(cachedFailureResult(code, message)))
            }
        } catch (exception: HttpRequestTimeoutException) {
            // Each transport catch logs an error record and sends code 994 with the generic label
            // through cachedResult, whose own try blocks absorb decode failures.
            val failureTime = LogHelpers.requestTime(exception, "catch_", "HttpRequestTimeoutException", requestTime)
            val errorText = exception.toString().trimIndent()
            ApiHelper.logError("3scale_ixvezo/ixvezo/unSub", failureTime, ErrorRecord("994", errorText), sessionState)
            val message = apiHelper.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            scope.send(ErrorResult(cachedResult("994", message)))
        } catch (exception: ConnectException) {
            val failureTime = LogHelpers.requestTime(exception, "catch_", "Connection", requestTime)
            val errorText = exception.toString().trimIndent()
            ApiHelper.logError("3scale_ixvezo/ixvezo/unSub", failureTime, ErrorRecord("900", errorText), sessionState)
            val message = apiHelper.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            scope.send(ErrorResult(cachedResult("994", message)))
        } catch (exception: SocketTimeoutException) {
            val failureTime = LogHelpers.requestTime(exception, "catch_", "SocketTimeoutException", requestTime)
            val errorText = exception.toString().trimIndent()
            ApiHelper.logError("3scale_ixvezo/ixvezo/unSub", failureTime, ErrorRecord("994", errorText), sessionState)
            val message = apiHelper.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            scope.send(ErrorResult(cachedResult("994", message)))
        } catch (exception: Exception) {
            // Any other exception ends here, including those thrown by failureMessage or
            // cachedFailureResult above. Code 994 is sent only when the message mentions a 504
            // Gateway and the two endpoint strings are equal; otherwise code 999 is sent.
            val errorMessage = LogHelpers.exceptionMessage(exception, "catch_", "Exception")
            if (errorMessage != null && errorMessage.contains("504 Gateway", ignoreCase = true) &&
                "3scale_ixvezo/ixvezo/unSub" == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                val message = apiHelper.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                scope.send(ErrorResult(cachedResult("994", message)))
            } else {
                val message = apiHelper.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                scope.send(ErrorResult(cachedResult("999", message)))
            }
            // The error is logged after the result is sent, using the request start time as the
            // failure time.
            val failureTime = requestTime.toLong()
            val errorText = exception.toString().trimIndent()
            ApiHelper.logError("3scale_ixvezo/ixvezo/unSub", failureTime, ErrorRecord("999", errorText), sessionState)
        }
    }

    // Codes 993 and 995 use the local connection message; other codes read it from the response body.
    private fun failureMessage(code: String, responseString: String) =
        if (code != "993" && code != "995") {
            // Any other code, such as an HTTP status, takes the message field of the body decoded
            // as ErrorMessage; a decode failure propagates to the caller.
            apiHelper.getJson().decode(responseString, ErrorMessage.serializer()).message
        } else {
            apiHelper.getStrings().getLabel("Please Check your Internet")
        }

    // Builds a result from the cached response, attaching its payload only when it is not blank.
    private fun cachedFailureResult(code: String, message: String?): WrappedResultResponse<MemberOperationResponse> {
        // Unlike cachedResult, nothing here is caught: an undecodable cache entry throws to the
        // caller. This is why the offline path wraps this call, and why the networked callers fall
        // into the generic handler.
        val cached = apiHelper.getJson().decode(
            apiHelper.getCachedResponse("3scale_ixvezo/ixvezo/unSub", "", CacheMode.NORMAL),
            ResponseEnvelope.serializer()
        )
        val payload = cached.data
        return if (!payload.isNullOrBlank()) {
            val data = apiHelper.getJson()
                .decode(cached.data!!, MemberOperationResponse.serializer()) as MemberOperationResponse
            WrappedResultResponse(data, "3scale_ixvezo/ixvezo/unSub", code, message)
        } else {
            WrappedResultResponse<MemberOperationResponse>(null, "3scale_ixvezo/ixvezo/unSub", code, message)
        }
    }

    // Builds a result from the cached response; a broken cache yields a result without data.
    private fun cachedResult(code: String, message: String?): WrappedResultResponse<MemberOperationResponse> {
        val cached = try {
            apiHelper.getJson().decode(
                apiHelper.getCachedResponse("3scale_ixvezo/ixvezo/unSub", "", CacheMode.NORMAL),
                ResponseEnvelope.serializer()
            )
        } catch (exception: Exception) {
            // When the cache cannot be read, the message passed in is dropped and only the
            // endpoint and code are kept.
            return WrappedResultResponse(endpoint = "3scale_ixvezo/ixvezo/unSub", code = code)
        }
        return try {
            // Only null counts as no data here, so an empty or blank payload still goes to the
            // decode below.
            if (cached.data == null) {
                WrappedResultResponse(endpoint = "3scale_ixvezo/ixvezo/unSub", code = code, message = message)
            } else {
                val data = apiHelper.getJson()
                    .decode(cached.data!!, MemberOperationResponse.serializer()) as MemberOperationResponse
                WrappedResultResponse(data, "3scale_ixvezo/ixvezo/unSub", code, message)
            }
        } catch (exception: Exception) {
            // A payload decode failure keeps the code but replaces the message with the exception
            // text.
            WrappedResultResponse(
                endpoint = "3scale_ixvezo/ixvezo/unSub",
                code = code,
                message = exception.toString()
            )
        }
    }
}
