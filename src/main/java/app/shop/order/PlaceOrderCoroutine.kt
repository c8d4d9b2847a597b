package app.shop.order

import app.logger.DebugLogger
import app.settings.SignedRequest
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import app.leads.PtclConnectionCheckoutModel
import app.crypto.CryptoUtil
import oq.ErrorResult
import oq.SuccessResult
import shop.dto.PtclCheckoutResponse
import app.biometric3.ApiHelper
import app.biometric3.LoadType
import app.cart.PtclConnectionCheckoutRequest
import app.remote2.ApiResult
import app.remote2.CodeDescription
import app.remote2.DeviceInfo
import app.remote2.Environment2
import app.remote2.WrappedResponseError
import app.remote2.WrappedResultResponse
import app.util4.DrawUtilsKt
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
    if (!AppUtils.isNetworkAvailable(api.context)) {
        val message = api.translator.translate("Please Check your Internet")
        send(ErrorResult(cachedResult(api, "900", message)))
        return@channelFlow
    }

    if (AppUtils.isLoggingEnabled()) {
        DrawUtilsKt.debugLog("HUN_", "_Skip_")
    }

    // Taken once per call and reused for the signature, response verification and every log entry;
    // the generic catch parses it back with toLong().
    val timestamp = System.currentTimeMillis().toString()
    try {
        val response = api.client.post {
            url {
                host = environment.hostFor(PLACE_ORDER)
                protocol = URLProtocol.HTTPS
            }
            headers {
                append("user_key", CryptoUtil.decryptIt("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy"))
            }
            val requestJson = api.json.encodeToString<PtclConnectionCheckoutRequest>(model.getCheckoutRequest())

            // These fields must be set before buildPayload on line 84, which encodes deviceMeta
            // separately from requestJson on line 70.
            model.deviceMeta.latitude = DeviceInfo.latitude.trim()
            model.deviceMeta.longitude = DeviceInfo.longitude.trim()
            model.deviceMeta.deviceId = DeviceInfo.deviceId.trim()
            model.deviceMeta.deviceModel = DeviceInfo.deviceModel.trim()
            model.deviceMeta.platform = DeviceInfo.platform.trim()
            model.deviceMeta.language = DeviceInfo.language.trim()
            model.deviceMeta.osVersion = DeviceInfo.osVersion.trim()
            model.deviceMeta.ipAddress = DeviceInfo.ipAddress.trim()
            model.deviceMeta.appVersion = DeviceInfo.appVersion.trim()
            model.deviceMeta.networkType = DeviceInfo.networkType.trim()
            model.deviceMeta.channel = DeviceInfo.channel.trim()

            val payload = api.buildPayload(requestJson, api.json.encodeToString(model.deviceMeta.toDeviceMeta()))
            // The signature covers this timestamp and payload, and the same timestamp is sent in
            // the body, so neither may change after this line.
            val signature = ApiHelper.generateSignature(timestamp, payload)
            setBody(SignedRequest(signature, payload, timestamp))
            contentType(ContentType.Application.Json)
        }

        val responseBody: String = response.body()
        DebugLogger.logMarker("response_")
        api.logResponse(responseBody, PLACE_ORDER, timestamp, response, model)

        // errorMessage decodes the body as WrappedResponseError here; a body of another shape
        // throws and ends in the generic catch with code 999.
        if (!response.status.isSuccess()) {
            val status = response.status.value.toString()
            val message = errorMessage(api, status, responseBody)
            send(ErrorResult(cachedResult(api, status, message)))
        } else {
            val wrapped = api.json.decodeFromString<WrappedResultResponse>(responseBody)
            // Ordinal of the verification outcome of the signed response.
            val result = when (ApiHelper.verifyResponse(wrapped, timestamp).ordinal) {
                // A responseString that is absent, blank or the text "null" in any case counts as
                // no data; the stored order is returned with the server code, or "508" when none
                // is given.
                0 -> try {
                    val responseString = wrapped.responseString
                    if (responseString != null) {
                        if (responseString.lowercase(Locale.ENGLISH) == "null") {
                            safeCachedResult(api, wrapped.code ?: "508", wrapped.message ?: "")
                        } else if (responseString.isBlank()) {
                            safeCachedResult(api, wrapped.code ?: "508", wrapped.message ?: "")
                        } else {
                            // The raw body is stored before decoding, so if decoding throws, the
                            // catch below reads back this same body through safeCachedResult.
                            val cacheKey = ApiHelper.cacheKeyFor(PLACE_ORDER, "")
                            if (cacheKey.secure) {
                                api.cache.putSecure(cacheKey.key, responseBody)
                            } else {
                                api.cache.put(cacheKey.key, responseBody)
                            }
                            val data = api.json.decodeFromString<PtclCheckoutResponse>(responseString)
                            ApiResult(data, PLACE_ORDER, wrapped.code, wrapped.message)
                        }
                    } else {
                        safeCachedResult(api, wrapped.code ?: "508", wrapped.message ?: "")
                    }
                } catch (e: Exception) {
                    e.toString()
                    DebugLogger.logTagged("catch_", "Verified")
                    safeCachedResult(api, wrapped.code ?: "508", wrapped.message ?: "")
                }
                1 -> {
                    DebugLogger.logMarker("NotVerified_")
                    AnalyticsTracker.trackApiCall(PLACE_ORDER)
                    // An empty body is safe here because errorMessage never decodes the body for
                    // 993 or 995.
                    cachedResult(api, "993", errorMessage(api, "993", ""))
                }
                2 -> cachedResult(api, "995", errorMessage(api, "995", ""))
                else -> throw NoWhenBranchMatchedException()
            }
            // Every verification outcome, including 993 and 995, is sent as SuccessResult; only
            // the paths outside this branch send ErrorResult.
            send(SuccessResult(result))
        }
    } catch (e: HttpRequestTimeoutException) {
        val time = DrawUtilsKt.logRequestTimeout(e, "catch_", "HttpRequestTimeoutException", timestamp)
        ApiHelper.logError(PLACE_ORDER, time, CodeDescription("994", ao.l.t1(e.toString())), model)
        val message = api.translator.translate("COMMON_SCREEN_lbl_something_wrong")
        send(ErrorResult(safeCachedResult(api, "994", message)))
    } catch (e: ConnectException) {
        val time = DrawUtilsKt.logConnectException(e, "catch_", "Connection", timestamp)
        // The log records 900, but the caller receives 994, the same as for timeouts.
        ApiHelper.logError(PLACE_ORDER, time, CodeDescription("900", ao.l.t1(e.toString())), model)
        val message = api.translator.translate("COMMON_SCREEN_lbl_something_wrong")
        send(ErrorResult(safeCachedResult(api, "994", message)))
    } catch (e: SocketTimeoutException) {
        val time = DrawUtilsKt.logSocketTimeout(e, "catch_", "SocketTimeoutException", timestamp)
        ApiHelper.logError(PLACE_ORDER, time, CodeDescription("994", ao.l.t1(e.toString())), model)
        val message = api.translator.translate("COMMON_SCREEN_lbl_something_wrong")
        send(ErrorResult(safeCachedResult(api, "994", message)))
    } catch (e: Exception) {
        val errorText = DrawUtilsKt.describeError(e, "catch_", "Exception")
        // Only the wallet payment endpoint maps a gateway timeout to 994.
        if (errorText != null && errorText.contains("504 Gateway", true) &&
            PLACE_ORDER == "3scale_payment/payment/epayment/wallet/payment"
        ) {
            val message = api.translator.translate("COMMON_SCREEN_lbl_something_wrong")
            send(ErrorResult(safeCachedResult(api, "994", message)))
        } else {
            val message = api.translator.translate("COMMON_SCREEN_lbl_something_wrong")
            send(ErrorResult(safeCachedResult(api, "999", message)))
        }
        // Logged after the result is sent, with the request start time rather than a time from a
        // log helper.
        ApiHelper.logError(PLACE_ORDER, timestamp.toLong(), CodeDescription("999", ao.l.t1(e.toString())), model)
    }
}

/**
 * Message for a failed response: the connection text for 993 and 995, otherwise the body's error message.
 */
private fun errorMessage(api: ApiHelper, code: String, body: String) =
    if (code != "993" && code != "995") {
        // Throws when the body is not a WrappedResponseError.
        api.json.decodeFromString<WrappedResponseError>(body).message
    } else {
        api.translator.translate("Please Check your Internet")
    }

/**
 * Result carrying the cached order response when one is stored.
 */
private fun cachedResult(api: ApiHelper, code: String, message: String?): ApiResult<PtclCheckoutResponse> {
    // Throws when the cached entry cannot be decoded; callers that must not fail use
    // safeCachedResult.
    val cached = api.json.decodeFromString<WrappedResultResponse>(api.getCachedResponse(PLACE_ORDER, "", LoadType.NORMAL))
    return if (!cached.responseString.isNullOrBlank()) {
        ApiResult(api.json.decodeFromString<PtclCheckoutResponse>(cached.responseString!!), PLACE_ORDER, code, message)
    } else {
        ApiResult(null, PLACE_ORDER, code, message)
    }
}

/**
 * Like [cachedResult], but a failure to read the cache yields a result without data.
 */
private fun safeCachedResult(api: ApiHelper, code: String, message: String?): ApiResult<PtclCheckoutResponse> {
    val cached = try {
        api.json.decodeFromString<WrappedResultResponse>(api.getCachedResponse(PLACE_ORDER, "", LoadType.NORMAL))
    } catch (e: Exception) {
        // When the cache cannot be read, the result keeps only the code and drops the message.
        return ApiResult(endPoint = PLACE_ORDER, code = code)
    }
    return try {
        // A blank responseString is still decoded and throws, so it ends in the catch below.
        if (cached.responseString == null) {
            ApiResult(endPoint = PLACE_ORDER, code = code, message = message)
        } else {
            ApiResult(api.json.decodeFromString<PtclCheckoutResponse>(cached.responseString!!), PLACE_ORDER, code, message)
        }
    } catch (e: Exception) {
        // The exception text replaces the caller's message, so the caller's message is lost when
        // the cached order cannot be decoded.
        ApiResult(endPoint = PLACE_ORDER, code = code, message = e.toString())
    }
}
