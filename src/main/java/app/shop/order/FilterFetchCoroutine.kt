package app.shop.order

import app.logger.ErrorLogger
import app.error.q0_2
import app.settings.BaseRequest
import app.settings.RequestHeaders
import app.empty.AmountListRequest
import go.r_2
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import kotlin.reflect.typeOf
import app.session5.EmptyModel
import app.crypto.CryptoUtil
import oq.ErrorResult
import oq.SuccessResult
import shop.dto.TimeFilterResponse
import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.remote2.ApiEnvelope
import app.remote2.CodeDescription
import app.remote2.Endpoints
import app.remote2.Environment2
import app.remote2.ErrorMessageResponse
import app.remote2.WrappedResponse
import app.util4.ErrorLogUtils
import app.analytics4.AnalyticsTracker
import appstate.AppUtils

private const val ENDPOINT = "3scale_shop/shop/filters/get"

class FilterFetchCoroutine(
    private val dataHelper: ApiHelper,
    private val appPreferences: EmptyModel,
    private val endpointResolver: Environment2
) {

    suspend fun invoke(scope: r_2) {
        val context = dataHelper.context
        if (!AnalyticsTracker.isNetworkConnected(context)) {
            // Offline: answer from the cached response
            val wrapped = cachedResult("900", dataHelper.config.text("Please Check your Internet"))
            // With no connection, the request is never built, and the result is tagged "900" with
            // the connectivity text.
            scope.l(ErrorResult(wrapped))
            return
        }
        if (AnalyticsTracker.isTrueConfig()) {
            ErrorLogUtils.log("HUN_", "_Skip_")
        }
        // The same timestamp is signed into the request, logged with the response, and read back
        // as the start time when an error is logged.
        val current = System.currentTimeMillis().toString()
        try {
            val client = dataHelper.client
            val request = hm.c_2()
            request.c(jd.b_2.O())
            val url = request.a
            url.d(endpointResolver.buildUrl(ENDPOINT))
            url.f(lm.a0_2.C)

            val nonce = CryptoUtil.decrypt("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy")
            request.c.D("user_key", nonce)

            val model = appPreferences.empty()
            val encoded = dataHelper.json.b(AmountListRequest.serializer(), model)

            // These header values must be written before settings() is read below, because the
            // serialized headers are built from them.
            appPreferences.prefsUtils().saveStatus(Endpoints.clientVersion().trim().toString())
            appPreferences.prefsUtils().statusLabel(Endpoints.platform().trim().toString())
            appPreferences.prefsUtils().setFraction(Endpoints.device().trim().toString())
            appPreferences.prefsUtils().setBalance(Endpoints.os().trim().toString())
            appPreferences.prefsUtils().setOsVersion(Endpoints.osVersion().trim().toString())
            appPreferences.prefsUtils().setModel(Endpoints.model().trim().toString())
            appPreferences.prefsUtils().setManufacturer(Endpoints.manufacturer().trim().toString())
            appPreferences.prefsUtils().setLanguage(Endpoints.language().trim().toString())
            appPreferences.prefsUtils().setAppVersion(Endpoints.appVersion().trim().toString())
            appPreferences.prefsUtils().setNetworkType(Endpoints.networkType().trim().toString())
            appPreferences.prefsUtils().setDeviceId(Endpoints.deviceId().trim().toString())

            val settings = appPreferences.prefsUtils().settings()
            val str = dataHelper.json.b(RequestHeaders.serializer(), settings)
            // The body is encrypted together with the serialized headers. The signature covers the
            // timestamp and that ciphertext, and all three travel in BaseRequest.
            val value = dataHelper.encrypt(encoded, str)
            val value2 = ApiHelper.computeSignature(current, value)

            request.a(BaseRequest(value2, value, current))
            // If reflecting the type throws, a null type is passed on rather than failing the
            // request.
            val bodyType = try {
                typeOf<BaseRequest>()
            } catch (e: Throwable) {
                null
            }
            request.b(xm.a_2(BaseRequest::class, bodyType))
            ip.l.v(request, lm.b_2.a())
            val response = im.i_2(request, client).b()

            val call = response.b()
            val stringType = try {
                typeOf<String>()
            } catch (e: Throwable) {
                null
            }
            val body = call.a(xm.a_2(String::class, stringType)) as String
            ErrorLogger.logDebug("response_")
            dataHelper.logApiResponse(body, ENDPOINT, current, response, appPreferences)
            // On a non-success status, the status code becomes the result code. Failures in
            // decoding the error body or the cache are not caught here; they reach the general
            // catch, which emits 999.
            val success = kh.t1_2.B(response.g())
            if (!success) {
                val value3 = response.g().a().toString()
                val ctaLabel = errorMessage(value3, body)
                val wrapped = cachedResult(value3, ctaLabel)
                scope.emitError(wrapped)
            } else {
                val envelope = dataHelper.json.a(body, ApiEnvelope.serializer()) as ApiEnvelope
                val wrapped: WrappedResponse<TimeFilterResponse> =
                    when (ApiHelper.verifyResponse(envelope, current).ordinal) {
                        0 -> try {
                            val data = envelope.data
                            // Data counts as absent when it is null, blank, or the literal text
                            // "null" in any letter case.
                            if (data != null && data.lowercase(Locale.ENGLISH) != "null" && !data.isBlank()) {
                                // The whole envelope body is cached, not just the data, because
                                // both cache readers decode it as ApiEnvelope. It is stored before
                                // parsing, so a parse failure below still leaves it cached.
                                val cacheKey = ApiHelper.cacheKey(ENDPOINT, "")
                                if (cacheKey.isPersistent) {
                                    dataHelper.responseCache.putPersistent(cacheKey.key, body)
                                } else {
                                    dataHelper.responseCache.putTemporary(cacheKey.key, body)
                                }
                                val parsed = dataHelper.json.a(data, TimeFilterResponse.serializer()) as TimeFilterResponse
                                WrappedResponse(parsed, ENDPOINT, envelope.code, envelope.message)
                            } else {
                                val message = envelope.message ?: ""
                                // When the server gives no code, the result is tagged "508".
                                val code = envelope.code ?: "508"
                                safeCachedResult(code, message)
                            }
                        } catch (e: Exception) {
                            e.toString()
                            ErrorLogger.logError("catch_", "Verified")
                            val message = envelope.message ?: ""
                            val code = envelope.code ?: "508"
                            safeCachedResult(code, message)
                        }
                        1 -> {
                            ErrorLogger.logDebug("NotVerified_")
                            AppUtils.onNotVerified(ENDPOINT)
                            cachedResult("993", errorMessage("993", ""))
                        }
                        2 -> cachedResult("995", errorMessage("995", ""))
                        else -> throw NoWhenBranchMatchedException()
                    }
                // Every verification outcome is emitted as SuccessResult, including the 993 and
                // 995 fallbacks. Callers must check the wrapped code to tell them apart.
                scope.l(SuccessResult(wrapped))
            }
        } catch (e: q0_2) {
            val startTime = ErrorLogUtils.logTimeoutError(e, "catch_", "HttpRequestTimeoutException", current)
            ApiHelper.logApiError(ENDPOINT, startTime, CodeDescription("994", ao.l.t1(e.toString())), appPreferences)
            val title = dataHelper.config.text("COMMON_SCREEN_lbl_something_wrong")
            scope.l(ErrorResult(safeCachedResult("994", title)))
        } catch (e: ConnectException) {
            val startTime = ErrorLogUtils.logConnectError(e, "catch_", "Connection", current)
            ApiHelper.logApiError(ENDPOINT, startTime, CodeDescription("900", ao.l.t1(e.toString())), appPreferences)
            val title = dataHelper.config.text("COMMON_SCREEN_lbl_something_wrong")
            scope.l(ErrorResult(safeCachedResult("994", title)))
        } catch (e: SocketTimeoutException) {
            val startTime = ErrorLogUtils.logSocketTimeoutError(e, "catch_", "SocketTimeoutException", current)
            ApiHelper.logApiError(ENDPOINT, startTime, CodeDescription("994", ao.l.t1(e.toString())), appPreferences)
            val title = dataHelper.config.text("COMMON_SCREEN_lbl_something_wrong")
            scope.l(ErrorResult(safeCachedResult("994", title)))
        } catch (e: Exception) {
            val message = ErrorLogUtils.logException(e, "catch_", "Exception")
            if (message != null && message.contains("504 Gateway", ignoreCase = true) &&
                ENDPOINT == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                val title = dataHelper.config.text("COMMON_SCREEN_lbl_something_wrong")
                scope.l(ErrorResult(safeCachedResult("994", title)))
            } else {
                val title = dataHelper.config.text("COMMON_SCREEN_lbl_something_wrong")
                scope.l(ErrorResult(safeCachedResult("999", title)))
            }
            // The error is logged after the result is emitted, using the request timestamp as the
            // start time.
            ApiHelper.logApiError(ENDPOINT, current.toLong(), CodeDescription("999", ao.l.t1(e.toString())), appPreferences)
        }
    }

    private suspend fun r_2.emitError(wrapped: WrappedResponse<TimeFilterResponse>) {
        l(ErrorResult(wrapped))
    }

    // Message for a failed response: codes 993 and 995 use the connectivity text, others the server's message
    private fun errorMessage(code: String, body: String): String? =
        if (code != "993" && code != "995") {
            (dataHelper.json.a(body, ErrorMessageResponse.serializer()) as ErrorMessageResponse).message
        } else {
            dataHelper.config.text("Please Check your Internet")
        }

    // Wraps the cached response for this endpoint; decoding errors propagate to the caller
    private fun cachedResult(code: String?, message: String?): WrappedResponse<TimeFilterResponse> {
        val cached = dataHelper.json.a(
            dataHelper.getCachedResponse(ENDPOINT, "", ScreenMode.NORMAL),
            ApiEnvelope.serializer()
        ) as ApiEnvelope
        val data = cached.data
        // Blank cached data yields a null payload here, while safeCachedResult only checks for
        // null.
        return if (data != null && !data.isBlank()) {
            val parsed = dataHelper.json.a(cached.data!!, TimeFilterResponse.serializer()) as TimeFilterResponse
            WrappedResponse(parsed, ENDPOINT, code, message)
        } else {
            WrappedResponse(null, ENDPOINT, code, message)
        }
    }

    // Wraps the cached response for this endpoint; decoding errors are turned into an empty result
    private fun safeCachedResult(code: String?, message: String?): WrappedResponse<TimeFilterResponse> {
        val cached = try {
            dataHelper.json.a(
                dataHelper.getCachedResponse(ENDPOINT, "", ScreenMode.NORMAL),
                ApiEnvelope.serializer()
            ) as ApiEnvelope
        } catch (e: Exception) {
            // The leading argument is 10 when the cached envelope cannot be decoded, and 2 when
            // its data is null or fails to parse. The message is dropped in the first case and
            // replaced by the exception text in the last.
            return WrappedResponse(10, null, ENDPOINT, code, null)
        }
        return try {
            if (cached.data == null) {
                WrappedResponse(2, null, ENDPOINT, code, message)
            } else {
                val parsed = dataHelper.json.a(cached.data!!, TimeFilterResponse.serializer()) as TimeFilterResponse
                WrappedResponse(parsed, ENDPOINT, code, message)
            }
        } catch (e: Exception) {
            WrappedResponse(2, null, ENDPOINT, code, e.toString())
        }
    }
}
