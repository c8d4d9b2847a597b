/*
 * Fetches the scheduled-payment list for one request and emits a SuccessResult or an ErrorResult,
 * each wrapping a WrappedResponse, to the producer scope passed to invoke. The steps run in order,
 * and the first that applies returns. When offline, the cached list comes back with code 900. When
 * the configuration switch is on, an empty payload comes back with code 992. Otherwise a signed
 * request is built, sent and verified. The raw body of a verified, non-empty response is cached
 * under LIST_PATH, and failure paths rebuild their answer from that cache, so the last stored
 * list, if any, travels with the error code.
 */
package app.payment.schedule

import io.ktor.client.plugins.HttpRequestTimeoutException
import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import app.crypto.CryptoUtil
import go.l
import kotlinx.coroutines.channels.ProducerScope
import app.debug.DebugText
import schedulePayment.PaymentScheduleListRequestModel
import app.biometric3.ApiHelper
import repository.RequestMode
import app.settings.BaseRequest
import work.space.superapp.data.remote.dto.base.RequestHeaders
import app.remote2.CodeDescription
import remote.DeviceInfo
import app.remote2.Environment2
import app.remote2.WrappedResponse
import app.remote2.WrappedResponseError
import app.remote2.WrappedResultResponse
import schedulepayment.PaymentScheduleListRequest
import app.schedulepayment2.SchedulePaymentsListResponse
import app.error.ErrorResult
import app.error.SuccessResult
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import app.json.decode
import app.json.encode

/**
 * Retrieves the list of scheduled payments and sends the wrapped result to the given scope,
 * falling back to the cached response when offline or when the call fails.
 */
class FetchSchedulePaymentsList(
    private val apiHelper: ApiHelper,
    private val request: PaymentScheduleListRequestModel,
    private val environment: Environment2,
) {
    suspend operator fun invoke(collector: ProducerScope<Any?>) {
        // Offline: restore from local cache
        if (!AppUtils.isNetworkConnected(apiHelper.context)) {
            val cachedPayload = apiHelper.getCachedResponse(LIST_PATH, "", RequestMode.NORMAL)
            val deserialized = apiHelper.json.decode(cachedPayload, WrappedResultResponse.serializer())
            // The cache holds the whole response body stored by the verified branch further down,
            // so its data field must be decoded a second time into the list type.
            val wrapped = if (!deserialized.data.isNullOrBlank()) {
                val cachedPayload = apiHelper.json.decode(deserialized.data!!, SchedulePaymentsListResponse.serializer()) as SchedulePaymentsListResponse
                WrappedResponse(cachedPayload, LIST_PATH, "900", apiHelper.getStrings().getString("Please Check your Internet"))
            } else {
                WrappedResponse<SchedulePaymentsListResponse>(data = null, endpoint = LIST_PATH, code = "900", message = apiHelper.getStrings().getString("Please Check your Internet"))
            }
            (collector as ProducerScope<Any?>).l(ErrorResult(wrapped))
            return
        }

        // When AppUtils.isTrueConfig() is true, the network is never touched: the list is decoded
        // from an empty JSON object and emitted as success with code 992.
        if (AppUtils.isTrueConfig()) {
            DebugText.of("HUN_", "_HUN_")
            val payload = apiHelper.json.decode("{}", SchedulePaymentsListResponse.serializer()) as SchedulePaymentsListResponse
            val resp = WrappedResponse(data = payload, endpoint = LIST_PATH, code = "992")
            (collector as ProducerScope<Any?>).l(SuccessResult(resp))
            return
        }

        // The millisecond timestamp is kept as text. The same value feeds computeSignature, the
        // BaseRequest and verifyResponse, and through toLong() it feeds every logApiCall, so it
        // must be created once per call.
        val encryptedAt = System.currentTimeMillis().toString()
        try {
            val client = apiHelper.client
            val builder = hm.c_2()
            builder.c(jd.b_2.O())
            val urlBuilder = builder.a
            urlBuilder.d(environment.resolveUrl(LIST_PATH))
            urlBuilder.f(lm.a0_2.C)
            // The header value is decrypted from a fixed constant on every call.
            builder.c.D("user_key", CryptoUtil.decrypt("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy"))

            val payload = apiHelper.json.encode(PaymentScheduleListRequest.serializer(), request.toRequest() as PaymentScheduleListRequest)
            // These fields must be set before the headers are serialized, because the headers are
            // built from request.requestHeadersModel. The payload encoded just above does not see them.
            request.requestHeadersModel.ipAddress = DeviceInfo.ipAddress().trim()
            request.requestHeadersModel.latitude = DeviceInfo.latitude().trim()
            request.requestHeadersModel.deviceId = DeviceInfo.deviceId().trim()
            request.requestHeadersModel.deviceModel = DeviceInfo.deviceModel().trim()
            request.requestHeadersModel.osVersion = DeviceInfo.osVersion().trim()
            request.requestHeadersModel.timezone = DeviceInfo.timezone().trim()
            request.requestHeadersModel.osName = DeviceInfo.osName().trim()
            request.requestHeadersModel.deviceName = DeviceInfo.deviceName().trim()
            request.requestHeadersModel.appVersion = DeviceInfo.appVersion().trim()
            request.requestHeadersModel.longitude = DeviceInfo.longitude().trim()
            request.requestHeadersModel.brand = DeviceInfo.brand().trim()

            // Headers are serialized only after the device fields above are filled, then combined
            // with the earlier payload by buildRequestBody. That result and encryptedAt go to
            // computeSignature, and both strings travel in the BaseRequest.
            val serializedHeaders = apiHelper.json.encode(RequestHeaders.serializer(), request.requestHeadersModel.toRequestModel())
            val signature = apiHelper.buildRequestBody(payload, serializedHeaders)
            val requestData = ApiHelper.computeSignature(encryptedAt, signature)
            builder.a(BaseRequest(requestData, signature, encryptedAt))
            // kotlinTypeOrNull may return null, in which case this TypeInfo carries only the
            // class.
            builder.b(io.ktor.util.reflect.TypeInfo(BaseRequest::class, kotlinTypeOrNull<BaseRequest>()))
            ip.l.v(builder, lm.b_2.a())

            val response = im.i_2(builder, client).b()
            // The body is read as plain text and logged before any status check, so failed
            // responses are logged too.
            val body = response.b().a(io.ktor.util.reflect.TypeInfo(String::class, kotlinTypeOrNull<String>())) as String
            DebugText.of("response_")
            apiHelper.logResponse(body, LIST_PATH, encryptedAt, response, request)

            // In the failing branch the status becomes text and the message comes from
            // errorMessage. If decoding the body as WrappedResponseError throws, or cachedResponse
            // cannot decode the cache, the generic catch below turns the call into code 999.
            if (!kh.t1_2.B(response.g())) {
                val statusCode = response.g().a().toString()
                val message = errorMessage(statusCode, body)
                (collector as ProducerScope<Any?>).l(ErrorResult(cachedResponse(statusCode, message)))
            } else {
                val cached = apiHelper.json.decode(body, WrappedResultResponse.serializer())
                // Branches follow the ordinal of the verification status of the response
                val wrapped = when (ApiHelper.verifyResponse(cached, encryptedAt).ordinal) {
                    0 -> try {
                        val data = cached.data
                        // A data field that is null, blank, or the text "null" in any case (for
                        // example "NULL") counts as empty. The server code is kept, defaulting to
                        // 508, along with the server message or an empty string.
                        if (data == null || data.lowercase(Locale.ENGLISH) == "null" || data.isBlank()) {
                            val message = cached.message ?: ""
                            val code = cached.code ?: "508"
                            cachedResponseOrError(code, message)
                        } else {
                            // The full body, not only data, is cached, encrypted or not as
                            // cacheTarget decides; the offline path and both cache helpers expect
                            // this shape. Caching happens before decoding, so a body whose data
                            // then fails to decode is still stored, and the catch below falls back
                            // to it.
                            val target = ApiHelper.cacheTarget(LIST_PATH, "")
                            if (target.isEncrypted) {
                                apiHelper.cache.putEncrypted(target.key, body)
                            } else {
                                apiHelper.cache.put(target.key, body)
                            }
                            val result = apiHelper.json.decode(data, SchedulePaymentsListResponse.serializer()) as SchedulePaymentsListResponse
                            WrappedResponse(result, LIST_PATH, cached.code, cached.message)
                        }
                    } catch (e: Exception) {
                        DebugText.of("catch_", "Verified")
                        val message = cached.message ?: ""
                        val code = cached.code ?: "508"
                        cachedResponseOrError(code, message)
                    }
                    1 -> {
                        // Branch 1 reports the endpoint to AnalyticsTracker and answers 993 from
                        // the cache. Branch 2 answers 995. Both get the connectivity text, because
                        // errorMessage skips body parsing for those codes.
                        DebugText.of("NotVerified_")
                        AnalyticsTracker.track(LIST_PATH)
                        cachedResponse("993", errorMessage("993", ""))
                    }
                    2 -> cachedResponse("995", errorMessage("995", ""))
                    else -> throw NoWhenBranchMatchedException()
                }
                (collector as ProducerScope<Any?>).l(SuccessResult(wrapped))
            }
        } catch (e: HttpRequestTimeoutException) {
            // The specific network exceptions must come before the generic Exception catch, or
            // they would never be reached. Each logs the call before emitting.
            DebugText.of("catch_", "HttpRequestTimeoutException")
            ApiHelper.logApiCall(LIST_PATH, encryptedAt.toLong(), CodeDescription("994", ao.l.t1(e.toString())), request)
            val message = apiHelper.getStrings().getString("COMMON_SCREEN_lbl_something_wrong")
            (collector as ProducerScope<Any?>).l(ErrorResult(cachedResponseOrError("994", message)))
        } catch (e: ConnectException) {
            DebugText.of("catch_", "Connection")
            // A ConnectException is logged with 900 but emitted with 994, the same code as the
            // timeouts.
            ApiHelper.logApiCall(LIST_PATH, encryptedAt.toLong(), CodeDescription("900", ao.l.t1(e.toString())), request)
            val message = apiHelper.getStrings().getString("COMMON_SCREEN_lbl_something_wrong")
            (collector as ProducerScope<Any?>).l(ErrorResult(cachedResponseOrError("994", message)))
        } catch (e: SocketTimeoutException) {
            DebugText.of("catch_", "SocketTimeoutException")
            ApiHelper.logApiCall(LIST_PATH, encryptedAt.toLong(), CodeDescription("994", ao.l.t1(e.toString())), request)
            val message = apiHelper.getStrings().getString("COMMON_SCREEN_lbl_something_wrong")
            (collector as ProducerScope<Any?>).l(ErrorResult(cachedResponseOrError("994", message)))
        } catch (e: Exception) {
            // Here the ErrorResult is emitted before logApiCall, and the log records 999 whichever
            // code was emitted.
            DebugText.of("catch_", "Exception")
            val errorText = e.message
            if (errorText != null && errorText.contains("504 Gateway", true) && LIST_PATH == WALLET_PAYMENT_PATH) {
                val message = apiHelper.getStrings().getString("COMMON_SCREEN_lbl_something_wrong")
                (collector as ProducerScope<Any?>).l(ErrorResult(cachedResponseOrError("994", message)))
            } else {
                val message = apiHelper.getStrings().getString("COMMON_SCREEN_lbl_something_wrong")
                (collector as ProducerScope<Any?>).l(ErrorResult(cachedResponseOrError("999", message)))
            }
            ApiHelper.logApiCall(LIST_PATH, encryptedAt.toLong(), CodeDescription("999", ao.l.t1(e.toString())), request)
        }
    }

    // Message for a failed response: the connectivity text for 993/995, otherwise the server's message
    private fun errorMessage(code: String, body: String): String? =
        if (code != "993" && code != "995") {
            // For "500" the body is parsed and its message, possibly null, is returned. For "993"
            // the localized text is returned without touching the body, which is why callers pass
            // an empty body for those codes.
            apiHelper.json.decode(body, WrappedResponseError.serializer()).message
        } else {
            apiHelper.getStrings().getString("Please Check your Internet")
        }

    // Wraps the last cached list (if any) with the given code and description
    private fun cachedResponse(code: String?, description: String?): WrappedResponse<SchedulePaymentsListResponse> {
        // Unlike cachedResponseOrError, a decode failure here throws to the caller. In invoke
        // these calls sit inside the try, so such a failure ends in the generic catch.
        val cached = apiHelper.json.decode(apiHelper.getCachedResponse(LIST_PATH, "", RequestMode.NORMAL), WrappedResultResponse.serializer())
        return if (!cached.data.isNullOrBlank()) {
            val result = apiHelper.json.decode(cached.data!!, SchedulePaymentsListResponse.serializer()) as SchedulePaymentsListResponse
            WrappedResponse(result, LIST_PATH, code, description)
        } else {
            WrappedResponse<SchedulePaymentsListResponse>(null, LIST_PATH, code, description)
        }
    }

    // Like cachedResponse, but a broken cache yields a response without body instead of throwing
    private fun cachedResponseOrError(code: String, description: String?): WrappedResponse<SchedulePaymentsListResponse> {
        // If the cache itself cannot be decoded, only the code is returned and the description is
        // dropped.
        val cached = try {
            apiHelper.json.decode(apiHelper.getCachedResponse(LIST_PATH, "", RequestMode.NORMAL), WrappedResultResponse.serializer())
        } catch (e: Exception) {
            return WrappedResponse<SchedulePaymentsListResponse>(endpoint = LIST_PATH, code = code)
        }
        return try {
            // Only null data skips decoding. Blank data is still decoded, and any failure replaces
            // the description with the exception text.
            if (cached.data == null) {
                WrappedResponse<SchedulePaymentsListResponse>(endpoint = LIST_PATH, code = code, message = description)
            } else {
                val result = apiHelper.json.decode(cached.data!!, SchedulePaymentsListResponse.serializer()) as SchedulePaymentsListResponse
                WrappedResponse(result, LIST_PATH, code, description)
            }
        } catch (e: Exception) {
            WrappedResponse<SchedulePaymentsListResponse>(endpoint = LIST_PATH, code = code, message = e.toString())
        }
    }

    /**
     * Any Throwable from typeOf becomes null, so building the TypeInfo never fails for that
     * reason.
     */
    private inline fun <reified T> kotlinTypeOrNull(): KType? =
        try {
            typeOf<T>()
        } catch (e: Throwable) {
            null
        }

    private companion object {
        /**
         * LIST_PATH serves as the URL path, the cache key, the endpoint in every WrappedResponse,
         * the analytics event and the log tag.
         */
        const val LIST_PATH = "3scale_payment/payment/epayment/scheduler/listing"
        const val WALLET_PAYMENT_PATH = "3scale_payment/payment/epayment/wallet/payment"
    }
}
