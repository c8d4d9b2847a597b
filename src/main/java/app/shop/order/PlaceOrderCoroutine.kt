/*
 * Sends a signed order-placement POST and emits exactly one result on the returned flow, as either
 * an ErrorResult or a SuccessResult wrapping a WrappedResponse. The order runs as a network check,
 * then a request built from the model's checkout JSON plus trimmed device metadata, then either
 * status handling or signature verification of the reply. One timestamp ties the steps together:
 * it is signed into the request, checked against the response, and passed to logging. The cache
 * entry under the PLACE_ORDER key is written only after a verified reply decodes, and cachedResult
 * and safeCachedResult read it back so most error results still carry the last stored order data.
 */
package app.shop.order

import app.debug.DebugText
import app.helpers.CommonHelpers
import app.remote2.AppSession
import app.remote2.WrappedResponse
import app.settings.BaseRequest
import work.space.superapp.data.remote.dto.base.RequestHeaders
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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import app.leads.PtclConnctionCheckoutModel as PtclConnectionCheckoutModel
import app.crypto.CryptoUtil
import work.space.superapp.config.constants.BaseResult.Error as ErrorResult
import work.space.superapp.config.constants.BaseResult.Success as SuccessResult
import shop.dto.PtclConnecitonCheckoutResponse as PtclCheckoutResponse
import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.cart.PtclConnectionCheckoutRequest
import app.remote2.CodeDescription
import app.remote2.Environment2
import app.remote2.WrappedResponseError
import app.remote2.WrappedResultResponse
import app.analytics4.AnalyticsTracker
import appstate.AppUtils

private const val PLACE_ORDER = "3scale_shop/shop/order/place"

/**
 * Places a shop order and emits the result on the flow.
 */
fun placeOrder(
    api: ApiHelper,
    model: PtclConnectionCheckoutModel,
    environment: Environment2
): Flow<Any> = channelFlow<Any> {
    // Without a connection the flow emits code 900 with the internet label and stops before any
    // request is built.
    if (!AppUtils.isNetworkConnected(api.context)) {
        val message = api.getStrings().getLabel("Please Check your Internet")
        send(ErrorResult(safeCachedResult(api, "900", message)))
        return@channelFlow
    }

    if (AppUtils.isTrueConfig()) {
        CommonHelpers.logPair("HUN_", "_Skip_")
    }

    // Captured once before the request so that the signature, verifyResponse and every log call
    // use the same value. A second read of the clock would fail verification.
    val timestamp = System.currentTimeMillis().toString()
    try {
        // The catch blocks below are ordered from specific to general. Any exception not matched
        // earlier, including those thrown while building the request or parsing the reply, reaches
        // the final Exception branch.
        val response = api.getHttpClient().post {
            url {
                takeFrom(environment.resolveUrl(PLACE_ORDER))
                protocol = URLProtocol.HTTPS
            }
            headers {
                append("user_key", CryptoUtil.decryptTrimmed("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy"))
            }
            // The cast throws if getRequest returns another type. That exception lands in the
            // generic catch and produces code 999.
            val requestJson = api.json.encodeToString(PtclConnectionCheckoutRequest.serializer(), model.getRequest() as PtclConnectionCheckoutRequest)

            // These fields must be set before buildRequestBody below, which encodes deviceMeta
            // separately from requestJson. Only the device id and language have a session source;
            // the other fields keep the values the header model was created with.
            val deviceMeta = model.requestHeadersModel
            deviceMeta.latitude = deviceMeta.latitude.trim()
            deviceMeta.longitude = deviceMeta.longitude.trim()
            deviceMeta.deviceId = AppSession.deviceId.trim()
            deviceMeta.deviceModel = deviceMeta.deviceModel.trim()
            deviceMeta.platform = deviceMeta.platform.trim()
            deviceMeta.language = AppSession.savedLanguage.trim()
            deviceMeta.osVersion = deviceMeta.osVersion.trim()
            deviceMeta.ipAddress = deviceMeta.ipAddress.trim()
            deviceMeta.appVersion = deviceMeta.appVersion.trim()
            deviceMeta.networkType = deviceMeta.networkType.trim()
            deviceMeta.channel = deviceMeta.channel.trim()

            // The payload combines the checkout JSON with the encoded header model, and the
            // signature covers the timestamp plus that payload. All three travel together in
            // BaseRequest.
            val payload = api.buildRequestBody(requestJson, api.json.encodeToString(RequestHeaders.serializer(), deviceMeta.toRequestModel()))
            val signature = ApiHelper.computeSignature(timestamp, payload)
            setBody(BaseRequest(signature, payload, timestamp))
            contentType(ContentType.Application.Json)
        }

        // The body is read once as text and reused for logging, error parsing and caching.
        val responseBody: String = response.body()
        DebugText.of("response_")
        api.logApiResponse(responseBody, PLACE_ORDER, timestamp, response, model)

        // For a non-success status, errorMessage parses the body as WrappedResponseError, and
        // cachedResult has no internal catch. So a body of another shape, or an unreadable cache,
        // throws into the generic catch and becomes 999 instead of the HTTP status.
        if (!response.status.isSuccess()) {
            val status = response.status.value.toString()
            val message = errorMessage(api, status, responseBody)
            send(ErrorResult(cachedResult(api, status, message)))
        } else {
            val wrapped = api.json.decodeFromString(WrappedResultResponse.serializer(), responseBody)
            // Ordinal of the verification outcome of the signed response.
            val result = when (ApiHelper.verifyResponse(wrapped, timestamp).ordinal) {
                // Only ordinal 0 decodes fresh data. Ordinals 1 and 2 emit codes 993 and 995 with
                // cached data, and because errorMessage receives those codes it returns the
                // internet label without parsing the empty body.
                0 -> try {
                    val responseString = wrapped.responseString
                    if (responseString != null) {
                        // A responseString of "null" in any letter case, for example "NULL", is
                        // handled the same as a blank or absent one. Each uses the wrapper's code,
                        // falling back to 508, and the wrapper's message, falling back to "".
                        if (responseString.lowercase(Locale.ENGLISH) == "null") {
                            safeCachedResult(api, wrapped.code ?: "508", wrapped.message ?: "")
                        } else if (responseString.isBlank()) {
                            safeCachedResult(api, wrapped.code ?: "508", wrapped.message ?: "")
                        } else {
                            // The raw body is stored only after decoding, so if decoding throws,
                            // the catch below reads back the earlier body through safeCachedResult.
                            val data = api.json.decodeFromString(PtclCheckoutResponse.serializer(), responseString)
                            // The key is built from the endpoint with an empty suffix. When
                            // isLocal is true the body goes through putString, and otherwise
                            // through putLocalString.
                            val cacheKey = ApiHelper.buildCacheKey(PLACE_ORDER, "")
                            if (cacheKey.isLocal) {
                                api.getCache().putString(cacheKey.key, responseBody)
                            } else {
                                api.getCache().putLocalString(cacheKey.key, responseBody)
                            }
                            WrappedResponse(data, PLACE_ORDER, wrapped.code, wrapped.message)
                        }
                    } else {
                        safeCachedResult(api, wrapped.code ?: "508", wrapped.message ?: "")
                    }
                } catch (e: Exception) {
                    e.toString()
                    DebugText.of("catch_", "Verified")
                    safeCachedResult(api, wrapped.code ?: "508", wrapped.message ?: "")
                }
                1 -> {
                    DebugText.of("NotVerified_")
                    AnalyticsTracker.track(PLACE_ORDER)
                    safeCachedResult(api, "993", errorMessage(api, "993", ""))
                }
                2 -> safeCachedResult(api, "995", errorMessage(api, "995", ""))
                else -> throw NoWhenBranchMatchedException()
            }
            // All verification outcomes are sent as SuccessResult, even those carrying 508, 993 or
            // 995. Callers must inspect the code to tell them apart.
            send(SuccessResult(result))
        }
    } catch (e: HttpRequestTimeoutException) {
        // A request timeout emits code 994 with the generic error label.
        val time = CommonHelpers.requestTime(e, "catch_", "HttpRequestTimeoutException", timestamp)
        ApiHelper.logApiCall(PLACE_ORDER, time, CodeDescription("994", ao.l.t1(e.toString())), model)
        val message = api.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
        send(ErrorResult(safeCachedResult(api, "994", message)))
    } catch (e: ConnectException) {
        // Emits the same code and label as the timeout branches.
        val time = CommonHelpers.requestTime(e, "catch_", "Connection", timestamp)
        ApiHelper.logApiCall(PLACE_ORDER, time, CodeDescription("900", ao.l.t1(e.toString())), model)
        val message = api.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
        send(ErrorResult(safeCachedResult(api, "994", message)))
    } catch (e: SocketTimeoutException) {
        val time = CommonHelpers.requestTime(e, "catch_", "SocketTimeoutException", timestamp)
        ApiHelper.logApiCall(PLACE_ORDER, time, CodeDescription("994", ao.l.t1(e.toString())), model)
        val message = api.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
        send(ErrorResult(safeCachedResult(api, "994", message)))
    } catch (e: Exception) {
        // Also reached by failures from errorMessage, cachedResult, the request cast and response
        // decoding, not only by transport errors.
        val errorText = CommonHelpers.exceptionMessage(e, "catch_", "Exception")
        // Only the wallet payment endpoint maps a gateway timeout to 994.
        if (errorText != null && errorText.contains("504 Gateway", true) &&
            PLACE_ORDER == "3scale_payment/payment/epayment/wallet/payment"
        ) {
            val message = api.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            send(ErrorResult(safeCachedResult(api, "994", message)))
        } else {
            // Every exception outside the condition above is emitted as code 999.
            val message = api.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            send(ErrorResult(safeCachedResult(api, "999", message)))
        }
        // The failure is logged after the result has been sent.
        ApiHelper.logApiCall(PLACE_ORDER, timestamp.toLong(), CodeDescription("999", ao.l.t1(e.toString())), model)
    }
}

/**
 * Message for a failed response: the connection text for 993 and 995, otherwise the body's error message.
 */
private fun errorMessage(api: ApiHelper, code: String, body: String) =
    if (code != "993" && code != "995") {
        // For a code such as "500", the error field of the parsed body becomes the message. If the
        // body does not match WrappedResponseError, decoding throws to the caller.
        api.json.decodeFromString(WrappedResponseError.serializer(), body).error
    } else {
        api.getStrings().getLabel("Please Check your Internet")
    }

/**
 * Result carrying the cached order response when one is stored.
 */
private fun cachedResult(api: ApiHelper, code: String, message: String?): WrappedResponse<PtclCheckoutResponse> {
    // Unlike safeCachedResult, a missing or malformed cache entry throws here.
    val cached = api.json.decodeFromString(WrappedResultResponse.serializer(), api.getCachedResponse(PLACE_ORDER, "", ScreenMode.NORMAL))
    // Both null and blank count as no data here. safeCachedResult tests only for null, so a blank
    // cached string there is decoded, fails, and the message becomes the exception text.
    return if (!cached.responseString.isNullOrBlank()) {
        WrappedResponse(api.json.decodeFromString(PtclCheckoutResponse.serializer(), cached.responseString!!), PLACE_ORDER, code, message)
    } else {
        WrappedResponse<PtclCheckoutResponse>(null, PLACE_ORDER, code, message)
    }
}

/**
 * Like [cachedResult], but a failure to read the cache yields a result without data.
 */
private fun safeCachedResult(api: ApiHelper, code: String, message: String?): WrappedResponse<PtclCheckoutResponse> {
    val cached = try {
        api.json.decodeFromString(WrappedResultResponse.serializer(), api.getCachedResponse(PLACE_ORDER, "", ScreenMode.NORMAL))
    } catch (e: Exception) {
        // When the cache cannot be read, the result keeps the code and message without data.
        return WrappedResponse<PtclCheckoutResponse>(endpoint = PLACE_ORDER, code = code, message = message)
    }
    // A cached payload that fails to decode keeps the given code but replaces the message with the
    // exception's text.
    return try {
        if (cached.responseString == null) {
            WrappedResponse<PtclCheckoutResponse>(endpoint = PLACE_ORDER, code = code, message = message)
        } else {
            WrappedResponse(api.json.decodeFromString(PtclCheckoutResponse.serializer(), cached.responseString!!), PLACE_ORDER, code, message)
        }
    } catch (e: Exception) {
        WrappedResponse<PtclCheckoutResponse>(endpoint = PLACE_ORDER, code = code, message = e.toString())
    }
}
