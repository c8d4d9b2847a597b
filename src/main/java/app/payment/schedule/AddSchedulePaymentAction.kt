/*
 * Posts a request to add a scheduled payment, built from the given model, and emits the outcome to
 * a FlowCollector as a SuccessResult or ErrorResult around a WrappedResponse. run returns early
 * when offline or when AppUtils.isTrueConfig() holds. Otherwise it fills the model's request
 * headers from DeviceInfo and AppSession, signs the body with a timestamp and sends it. A verified
 * response with a payload is decoded, stored under the endpoint's cache entry and returned. Other
 * outcomes fall back to the last cached body through cachedResponse or cachedResponseOrError, each
 * with its own status code.
 */
package app.payment.schedule

import appstate.AppUtils
import app.analytics4.AnalyticsTracker
import app.crypto.CryptoUtil
import app.debug.DebugText
import app.remote2.AppSession
import app.remote2.CodeDescription
import app.remote2.DeviceInfo
import app.remote2.Environment2
import app.model.ErrorMessageResponse as ErrorResponse
import app.remote2.WrappedResponse
import app.remote2.WrappedResultResponse
import app.settings.BaseRequest as SignedRequest
import app.result.ErrorResult
import app.result.SuccessResult
import app.schedulepayment2.AddSchedulePaymentsResponse
import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import ao.l.t1 as shortenText
import app.util4.logConnectError
import app.util4.logError
import app.util4.logTimeout
import app.util4.logSocketTimeout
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
import io.ktor.http.takeFrom
import app.json.decode
import app.json.encode
import schedulepayment.AddSchedulePaymentRequest
import work.space.superapp.data.remote.dto.base.RequestHeaders
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.encodeToString
import schedulePayment.AddSchedulePaymentRequestModel

/**
 * Used as the URL path through environment.resolveUrl, as the cache key for reads and writes, and
 * as the tag in logs and analytics, so changing it also moves the cached entry.
 */
private const val ENDPOINT = "3scale_payment/payment/epayment/scheduler/add"

class AddSchedulePaymentAction(
    private val apiHelper: ApiHelper,
    private val model: AddSchedulePaymentRequestModel,
    private val environment: Environment2,
) {
    /**
     * Returns nothing: every outcome goes through collector.emit. The offline and config branches
     * sit outside the try block, so an exception thrown there reaches the caller of run.
     */
    suspend fun run(collector: FlowCollector<Any?>) {
        // Offline: answer from the cached response of this endpoint
        if (!AppUtils.isNetworkConnected(apiHelper.context)) {
            // The code "900" and the localized text are kept even when the cache holds no payload,
            // in which case data is null.
            collector.emit(
                ErrorResult(
                    cachedResponse("900", apiHelper.getStrings().getString("Please Check your Internet"))
                )
            )
            return
        }

        if (AppUtils.isTrueConfig()) {
            DebugText.of("HUN_", "_HUN_")
            // No request is sent and the cache is neither read nor written; the emitted data is
            // whatever the serializer yields for an empty JSON object.
            val response = apiHelper.json.decode("{}", AddSchedulePaymentsResponse.serializer())
            collector.emit(
                SuccessResult(
                    WrappedResponse(
                        data = response,
                        endpoint = ENDPOINT,
                        code = "992"
                    )
                )
            )
            return
        }

        // Taken once and reused for the signature, the SignedRequest, response verification and
        // every log call, so they all refer to the same value; the generic catch parses it back
        // with toLong.
        val endpointTimeStamp = System.currentTimeMillis().toString()

        try {
            val response = apiHelper.client.request {
                method = HttpMethod.Post
                url {
                    takeFrom(environment.resolveUrl(ENDPOINT))
                    // Forces HTTPS whatever scheme the resolved URL had.
                    protocol = URLProtocol.HTTPS
                }
                headers {
                    append(
                        "user_key",
                        CryptoUtil.decrypt("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy")
                    )
                }
                // If toRequest returns another type, the cast throws; the generic catch then emits
                // code "999".
                val requestJson = apiHelper.json.encode(AddSchedulePaymentRequest.serializer(), model.toRequest() as AddSchedulePaymentRequest)
                // The headers model is changed in place, so these values stay on model after run.
                // They must be set before buildRequestBody serialises them below, or stale values
                // would be signed and sent.
                model.requestHeadersModel.language = DeviceInfo.language().trim()
                model.requestHeadersModel.osName = DeviceInfo.osName().trim()
                model.requestHeadersModel.channel = DeviceInfo.channel().trim()
                model.requestHeadersModel.deviceId = DeviceInfo.deviceId().trim()
                model.requestHeadersModel.secondaryMsisdn = AppSession.getSecondaryMsisdn().trim()
                model.requestHeadersModel.subToken = AppSession.getSubToken().trim()
                model.requestHeadersModel.primaryMsisdn = AppSession.getPrimaryMsisdn().trim()
                model.requestHeadersModel.deviceModel = DeviceInfo.deviceModel().trim()
                model.requestHeadersModel.token = AppSession.getToken().trim()
                model.requestHeadersModel.osVersion = DeviceInfo.osVersion().trim()
                model.requestHeadersModel.appVersion = DeviceInfo.appVersion().trim()

                val requestBody = apiHelper.buildRequestBody(
                    requestJson,
                    apiHelper.json.encode(RequestHeaders.serializer(), model.requestHeadersModel.toRequestModel())
                )
                // The signature covers the timestamp and the combined body, so the body must not
                // change between here and setBody.
                val encodedSignature = ApiHelper.computeSignature(endpointTimeStamp, requestBody)
                setBody(SignedRequest(encodedSignature, requestBody, endpointTimeStamp))
                contentType(ContentType.Application.Json)
            }

            // Read once as a String and reused for logging, error decoding, verification and the
            // cache write.
            val body = response.body<String>()
            DebugText.of("response_")
            apiHelper.logResponse(body, ENDPOINT, endpointTimeStamp, response, model)

            // errorMessage decodes this body as ErrorResponse, so a non-JSON error body throws and
            // the generic catch emits "999" instead of the HTTP status.
            if (!response.status.isSuccess()) {
                val statusCode = response.status.value.toString()
                collector.emit(ErrorResult(cachedResponse(statusCode, errorMessage(statusCode, body))))
            } else {
                val wrapped = apiHelper.json.decodeFromString<WrappedResultResponse>(body)
                // Ordinal of the signature check: 0 verified, 1 not verified, 2 rejected with "995"
                val result = when (ApiHelper.verifyResponse(wrapped, endpointTimeStamp).ordinal) {
                    // This try covers payload decoding and the cache write; a failure in either
                    // falls back to the cached body with the response's own code.
                    0 -> try {
                        val responseString = wrapped.responseString
                        // Example: a payload of "NULL" lowercases to "null" and counts as missing,
                        // as does one made only of spaces.
                        if (responseString == null ||
                            responseString.lowercase(Locale.ENGLISH) == "null" ||
                            responseString.isBlank()
                        ) {
                            // A missing payload is not an error: the result is still emitted as a
                            // SuccessResult below, with "508" only when the response has no
                            // statusCode.
                            cachedResponseOrError(wrapped.statusCode ?: "508", wrapped.message ?: "")
                        } else {
                            // The whole wrapped body is stored, not just the payload, because
                            // cachedResponse reads it back as a WrappedResultResponse under the
                            // same key. The cache is written only after the payload is decoded.
                            val data = apiHelper.json.decodeFromString<AddSchedulePaymentsResponse>(responseString)
                            // Uses the same endpoint and second argument that getCachedResponse
                            // reads, so later fallbacks see this body; exists decides between
                            // update and insert.
                            val cacheEntry = ApiHelper.cacheEntry(ENDPOINT, "")
                            if (cacheEntry.exists) {
                                apiHelper.cacheStore.update(cacheEntry.key, body)
                            } else {
                                apiHelper.cacheStore.insert(cacheEntry.key, body)
                            }
                            WrappedResponse(
                                data = data,
                                endpoint = ENDPOINT,
                                code = wrapped.statusCode,
                                message = wrapped.message
                            )
                        }
                    } catch (e: Exception) {
                        e.toString()
                        DebugText.of("catch_", "Verified")
                        cachedResponseOrError(wrapped.statusCode ?: "508", wrapped.message ?: "")
                    }

                    // Tracks the endpoint in analytics and answers "993"; errorMessage returns the
                    // localized string for that code without decoding the empty body.
                    1 -> {
                        DebugText.of("NotVerified_")
                        AnalyticsTracker.track(ENDPOINT)
                        cachedResponse("993", errorMessage("993", ""))
                    }

                    2 -> cachedResponse("995", errorMessage("995", ""))
                    else -> throw NoWhenBranchMatchedException()
                }
                // All three verification outcomes are emitted as SuccessResult, so callers must
                // tell them apart by code.
                collector.emit(SuccessResult(result))
            }
        } catch (e: HttpRequestTimeoutException) {
            // The specific catches come before Exception; otherwise the generic handler would take
            // these cases and report "999".
            val time = e.logTimeout("catch_", "HttpRequestTimeoutException", endpointTimeStamp)
            ApiHelper.logApiError(ENDPOINT, time, CodeDescription("994", shortenText(e.toString())), model)
            val message = apiHelper.getStrings().getString("COMMON_SCREEN_lbl_something_wrong")
            collector.emit(ErrorResult(cachedResponseOrError("994", message)))
        } catch (e: ConnectException) {
            val time = e.logConnectError("catch_", "Connection", endpointTimeStamp)
            // Logged with "900" while the emitted response carries "994".
            ApiHelper.logApiError(ENDPOINT, time, CodeDescription("900", shortenText(e.toString())), model)
            val message = apiHelper.getStrings().getString("COMMON_SCREEN_lbl_something_wrong")
            collector.emit(ErrorResult(cachedResponseOrError("994", message)))
        } catch (e: SocketTimeoutException) {
            val time = e.logSocketTimeout("catch_", "SocketTimeoutException", endpointTimeStamp)
            ApiHelper.logApiError(ENDPOINT, time, CodeDescription("994", shortenText(e.toString())), model)
            val message = apiHelper.getStrings().getString("COMMON_SCREEN_lbl_something_wrong")
            collector.emit(ErrorResult(cachedResponseOrError("994", message)))
        } catch (e: Exception) {
            // Both branches use the same message and differ only in the emitted code.
            val exceptionMessage = e.logError("catch_", "Exception")
            if (exceptionMessage != null &&
                exceptionMessage.contains("504 Gateway", ignoreCase = true) &&
                ENDPOINT == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                val message = apiHelper.getStrings().getString("COMMON_SCREEN_lbl_something_wrong")
                collector.emit(ErrorResult(cachedResponseOrError("994", message)))
            } else {
                val message = apiHelper.getStrings().getString("COMMON_SCREEN_lbl_something_wrong")
                collector.emit(ErrorResult(cachedResponseOrError("999", message)))
            }
            // Unlike the other catches, the logged time is the start timestamp itself rather than
            // a value returned by a log helper.
            val time = endpointTimeStamp.toLong()
            ApiHelper.logApiError(ENDPOINT, time, CodeDescription("999", shortenText(e.toString())), model)
        }
    }

    /**
     * Only "993" and "995" skip decoding and use the localized string; any other code expects body
     * to be an ErrorResponse JSON and throws otherwise.
     */
    private fun errorMessage(statusCode: String, body: String): String =
        if (statusCode != "993" && statusCode != "995") {
            apiHelper.json.decodeFromString<ErrorResponse>(body).message
        } else {
            apiHelper.getStrings().getString("Please Check your Internet")
        }

    private fun cachedResponse(
        statusCode: String,
        statusMessage: String
    ): WrappedResponse<AddSchedulePaymentsResponse> {
        // Throws if the cache read or either decode fails; callers inside run's try block turn
        // that into a "999" result.
        val cached = apiHelper.json.decodeFromString<WrappedResultResponse>(
            apiHelper.getCachedResponse(ENDPOINT, "", ScreenMode.NORMAL)
        )
        val responseString = cached.responseString
        // A null or blank cached payload yields data null but keeps the caller's code and message.
        return if (responseString != null && !responseString.isBlank()) {
            WrappedResponse(
                data = apiHelper.json.decodeFromString<AddSchedulePaymentsResponse>(cached.responseString!!),
                endpoint = ENDPOINT,
                code = statusCode,
                message = statusMessage
            )
        } else {
            WrappedResponse(
                data = null,
                endpoint = ENDPOINT,
                code = statusCode,
                message = statusMessage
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
            // On a failed cache read the response carries only the endpoint and code, with no
            // statusMessage passed.
            return WrappedResponse(
                data = null,
                endpoint = ENDPOINT,
                code = statusCode
            )
        }
        return try {
            // Only null is checked here; a blank payload goes on to decoding, and if that throws,
            // the catch below returns data null.
            if (cached.responseString == null) {
                WrappedResponse(
                    data = null,
                    endpoint = ENDPOINT,
                    code = statusCode,
                    message = statusMessage
                )
            } else {
                WrappedResponse(
                    data = apiHelper.json.decodeFromString<AddSchedulePaymentsResponse>(cached.responseString!!),
                    endpoint = ENDPOINT,
                    code = statusCode,
                    message = statusMessage
                )
            }
        } catch (e: Exception) {
            // The caller's statusMessage is replaced by the exception text, while the status code
            // is kept.
            WrappedResponse(
                data = null,
                endpoint = ENDPOINT,
                code = statusCode,
                message = e.toString()
            )
        }
    }
}
