package app.payment.schedule

import appstate.AppUtils
import app.config2.RequestTracker
import app.crypto.CryptoUtil
import app.log.LogTags
import app.remote2.AppSession
import app.remote2.CodeDescription
import app.remote2.Environment2
import app.model.ErrorMessageResponse as ErrorResponse
import app.remote2.WrappedResponse
import app.remote2.WrappedResultResponse
import app.request.SignedRequest
import app.result.ErrorResult
import app.result.SuccessResult
import app.schedulepayment2.AddSchedulePaymentsResponse
import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.text.shortenText
import app.util4.logConnectionError
import app.util4.logException
import app.util4.logRequestTimeout
import app.util4.logSocketTimeout
import app.util4.validateAndGet
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.encodeToString
import schedulePayment.AddSchedulePaymentRequestModel

private const val ENDPOINT = "3scale_payment/payment/epayment/scheduler/add"

/**
 * Performs one signed POST to the scheduler add endpoint and emits one result to the collector.
 * Every branch below ends in a single emit.
 */
class AddSchedulePaymentAction(
    private val apiHelper: ApiHelper,
    private val model: AddSchedulePaymentRequestModel,
    private val environment: Environment2,
) {
    suspend fun run(collector: FlowCollector<ActionHolder>) {
        // Offline: answer from the cached response of this endpoint
        if (!AppUtils.isNetworkConnected(apiHelper.context)) {
            // This call sits outside the try, so a cache entry that cannot be decoded here
            // propagates to the caller instead of becoming an error result.
            collector.emit(
                ErrorResult(
                    cachedResponse("900", apiHelper.getConfig().getString("Please Check your Internet"))
                )
            )
            return
        }

        // When this config check is true, no request is made. The response is decoded from "{}",
        // so every field keeps its default, and it is reported with status "992".
        if (AppUtils.isTrueConfig()) {
            val response = validateAndGet("HUN_", "_HUN_", apiHelper)
                .decodeFromString<AddSchedulePaymentsResponse>("{}")
            collector.emit(
                SuccessResult(
                    WrappedResponse(
                        result = response,
                        endPoint = ENDPOINT,
                        statusCode = "992"
                    )
                )
            )
            return
        }

        // The same timestamp is passed to the signature, to verifyResponse and to the logs. It
        // must stay unchanged for the whole call, or verification of the reply fails.
        val endpointTimeStamp = System.currentTimeMillis().toString()

        try {
            val response = apiHelper.client.request {
                method = HttpMethod.Post
                url {
                    host = environment.getHost(ENDPOINT)
                    protocol = URLProtocol.HTTPS
                }
                headers {
                    append(
                        "user_key",
                        CryptoUtil.decrypt("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy")
                    )
                }
                val requestJson = apiHelper.json.encodeToString(model.toRequest())
                // These session values must be set before the headers are encoded at the
                // buildRequestBody call, or stale values get signed.
                model.requestHeaders.language = AppSession.language.trim()
                model.requestHeaders.osType = AppSession.osType.trim()
                model.requestHeaders.channel = AppSession.channel.trim()
                model.requestHeaders.deviceId = AppSession.deviceId.trim()
                model.requestHeaders.secondaryMsisdn = AppSession.secondaryMsisdn.trim()
                model.requestHeaders.sessionId = AppSession.sessionId.trim()
                model.requestHeaders.primaryMsisdn = AppSession.primaryMsisdn.trim()
                model.requestHeaders.deviceModel = AppSession.deviceModel.trim()
                model.requestHeaders.accessToken = AppSession.accessToken.trim()
                model.requestHeaders.osVersion = AppSession.osVersion.trim()
                model.requestHeaders.appVersion = AppSession.appVersion.trim()

                val requestBody = apiHelper.buildRequestBody(
                    requestJson,
                    apiHelper.json.encodeToString(model.requestHeaders.toRequest())
                )
                // The signature covers the final request body, so nothing may change the body
                // after this line.
                val encodedSignature = ApiHelper.computeSignature(endpointTimeStamp, requestBody)
                setBody(SignedRequest(encodedSignature, requestBody, endpointTimeStamp))
                contentType(ContentType.Application.Json)
            }

            val body = response.body<String>()
            LogTags.startTag("response_")
            apiHelper.logResponse(body, ENDPOINT, endpointTimeStamp, response, model)

            // For a non-2xx reply, errorMessage parses the body as ErrorResponse. A body in
            // another shape throws and ends in the generic handler as "999".
            if (!response.status.isSuccess()) {
                val statusCode = response.status.value.toString()
                collector.emit(ErrorResult(cachedResponse(statusCode, errorMessage(statusCode, body))))
            } else {
                val wrapped = apiHelper.json.decodeFromString<WrappedResultResponse>(body)
                // Ordinal of the signature check: 0 verified, 1 not verified, 2 rejected with "995"
                val result = when (ApiHelper.verifyResponse(wrapped, endpointTimeStamp).ordinal) {
                    0 -> try {
                        val responseString = wrapped.responseString
                        // A null, blank or literal "null" payload counts as absent. Locale.ENGLISH
                        // keeps the lowercase comparison independent of the device locale.
                        if (responseString == null ||
                            responseString.lowercase(Locale.ENGLISH) == "null" ||
                            responseString.isBlank()
                        ) {
                            cachedResponseOrError(wrapped.statusCode ?: "508", wrapped.statusMessage ?: "")
                        } else {
                            // The whole wrapped body is stored, not just the payload, because
                            // cachedResponse reads it back as a WrappedResultResponse under the
                            // same key. The cache is written before the payload is decoded.
                            val cacheEntry = ApiHelper.cacheEntry(ENDPOINT, "")
                            if (cacheEntry.exists) {
                                apiHelper.cacheStore.update(cacheEntry.key, body)
                            } else {
                                apiHelper.cacheStore.insert(cacheEntry.key, body)
                            }
                            WrappedResponse(
                                result = apiHelper.json.decodeFromString<AddSchedulePaymentsResponse>(responseString),
                                endPoint = ENDPOINT,
                                statusCode = wrapped.statusCode,
                                statusMessage = wrapped.statusMessage
                            )
                        }
                    } catch (e: Exception) {
                        e.toString()
                        LogTags.joinTag("catch_", "Verified")
                        cachedResponseOrError(wrapped.statusCode ?: "508", wrapped.statusMessage ?: "")
                    }

                    // The reply failed the signature check. It is tracked, and the caller gets
                    // cached data with status "993".
                    1 -> {
                        LogTags.startTag("NotVerified_")
                        RequestTracker.trackInvalidHash(ENDPOINT)
                        cachedResponse("993", errorMessage("993", ""))
                    }

                    2 -> cachedResponse("995", errorMessage("995", ""))
                    else -> throw NoWhenBranchMatchedException()
                }
                // All branches report success here; "993" and "995" are only visible in the
                // wrapped status code.
                collector.emit(SuccessResult(result))
            }
        } catch (e: HttpRequestTimeoutException) {
            val time = logRequestTimeout(e, "catch_", "HttpRequestTimeoutException", endpointTimeStamp)
            ApiHelper.logApiError(ENDPOINT, time, CodeDescription("994", shortenText(e.toString())), model)
            val message = apiHelper.getConfig().getString("COMMON_SCREEN_lbl_something_wrong")
            collector.emit(ErrorResult(cachedResponseOrError("994", message)))
        } catch (e: ConnectException) {
            val time = logConnectionError(e, "catch_", "Connection", endpointTimeStamp)
            ApiHelper.logApiError(ENDPOINT, time, CodeDescription("900", shortenText(e.toString())), model)
            val message = apiHelper.getConfig().getString("COMMON_SCREEN_lbl_something_wrong")
            collector.emit(ErrorResult(cachedResponseOrError("994", message)))
        } catch (e: SocketTimeoutException) {
            val time = logSocketTimeout(e, "catch_", "SocketTimeoutException", endpointTimeStamp)
            ApiHelper.logApiError(ENDPOINT, time, CodeDescription("994", shortenText(e.toString())), model)
            val message = apiHelper.getConfig().getString("COMMON_SCREEN_lbl_something_wrong")
            collector.emit(ErrorResult(cachedResponseOrError("994", message)))
        } catch (e: Exception) {
            // The result is emitted before logging. The logged time is the request start
            // timestamp, not a measured duration.
            val exceptionMessage = logException(e, "catch_", "Exception")
            if (exceptionMessage != null &&
                exceptionMessage.contains("504 Gateway", ignoreCase = true) &&
                ENDPOINT == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                val message = apiHelper.getConfig().getString("COMMON_SCREEN_lbl_something_wrong")
                collector.emit(ErrorResult(cachedResponseOrError("994", message)))
            } else {
                val message = apiHelper.getConfig().getString("COMMON_SCREEN_lbl_something_wrong")
                collector.emit(ErrorResult(cachedResponseOrError("999", message)))
            }
            val time = endpointTimeStamp.toLong()
            ApiHelper.logApiError(ENDPOINT, time, CodeDescription("999", shortenText(e.toString())), model)
        }
    }

    /**
     * For "993" and "995" the body is not read and a config text is used instead. For any other
     * code the body must decode as ErrorResponse, or this throws.
     */
    private fun errorMessage(statusCode: String, body: String): String =
        if (statusCode != "993" && statusCode != "995") {
            apiHelper.json.decodeFromString<ErrorResponse>(body).message
        } else {
            apiHelper.getConfig().getString("Please Check your Internet")
        }

    /**
     * Fills the result from the last cached reply of this endpoint, keeping the given status. This
     * throws if the cache does not decode.
     */
    private fun cachedResponse(
        statusCode: String,
        statusMessage: String
    ): WrappedResponse<AddSchedulePaymentsResponse> {
        val cached = apiHelper.json.decodeFromString<WrappedResultResponse>(
            apiHelper.getCachedResponse(ENDPOINT, "", ScreenMode.NORMAL)
        )
        val responseString = cached.responseString
        // If the cached payload is blank, the result is null and only the status code and message
        // are returned.
        return if (responseString != null && !responseString.isBlank()) {
            WrappedResponse(
                result = apiHelper.json.decodeFromString<AddSchedulePaymentsResponse>(cached.responseString!!),
                endPoint = ENDPOINT,
                statusCode = statusCode,
                statusMessage = statusMessage
            )
        } else {
            WrappedResponse(
                result = null,
                endPoint = ENDPOINT,
                statusCode = statusCode,
                statusMessage = statusMessage
            )
        }
    }

    // Like cachedResponse, but never throws: failures end up in the returned response
    private fun cachedResponseOrError(
        statusCode: String,
        statusMessage: String
    ): WrappedResponse<AddSchedulePaymentsResponse> {
        val cached = try {
            apiHelper.json.decodeFromString<WrappedResultResponse>(
                apiHelper.getCachedResponse(ENDPOINT, "", ScreenMode.NORMAL)
            )
        } catch (e: Exception) {
            // If the cache is unreadable, the result is null and no status message is set.
            return WrappedResponse(
                result = null,
                endPoint = ENDPOINT,
                statusCode = statusCode
            )
        }
        return try {
            // Unlike cachedResponse, a blank payload is not filtered here. It fails to decode and
            // reaches the catch below.
            if (cached.responseString == null) {
                WrappedResponse(
                    result = null,
                    endPoint = ENDPOINT,
                    statusCode = statusCode,
                    statusMessage = statusMessage
                )
            } else {
                WrappedResponse(
                    result = apiHelper.json.decodeFromString<AddSchedulePaymentsResponse>(cached.responseString!!),
                    endPoint = ENDPOINT,
                    statusCode = statusCode,
                    statusMessage = statusMessage
                )
            }
        } catch (e: Exception) {
            // On a decode failure, the exception text replaces the given status message.
            WrappedResponse(
                result = null,
                endPoint = ENDPOINT,
                statusCode = statusCode,
                statusMessage = e.toString()
            )
        }
    }
}
