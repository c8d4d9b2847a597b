/*
 * Fetches loyalty history-and-savings data and hands the outcome to a coroutine ProducerScope as
 * an ErrorResult or SuccessResult wrapping a WrappedResponse<HistoryAndSavingResponse>. invoke
 * answers from the cached response when offline and returns a simulated response when
 * AppUtils.isTrueConfig() holds. Otherwise it builds a signed, encrypted request through
 * requestHelper and reads the reply as text. Verified replies are parsed and written to the cache,
 * while non-success statuses, failed verification and caught exceptions fall back to the last
 * cached payload through cachedResult or fallbackResult. One timestamp string taken at the start
 * links the signature, the verification and the failure logs.
 */
package app.dailyreward

import io.ktor.client.plugins.HttpRequestTimeoutException
import app.biometric3.ApiHelper
import repository.RefreshMode
import app.crypto.CryptoUtil
import loyaltypoints.HistoryAndSavingResponse
import loyaltypoints.LoyaltyHistoryRequest
import app.helpers.CommonHelpers
import go.l
import kotlinx.coroutines.channels.ProducerScope
import hm.c_2
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import kotlin.reflect.typeOf
import app.debug.DebugText
import rewards2.LoyaltyHistoryRequestModel
import app.remote2.CodeDescription
import app.remote2.DeviceInfo
import app.remote2.Environment2
import app.model.ErrorMessageResponse as ErrorResponse
import app.remote2.WrappedResponse
import app.remote2.WrappedResultResponse
import app.settings.BaseRequest
import work.space.superapp.data.remote.dto.base.RequestHeaders
import app.error.ErrorResult
import app.error.SuccessResult
import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import app.json.decode
import app.json.encode

/**
 * Takes the helper that supplies the HTTP client, JSON codec, localizer and cache, the request
 * model whose payload and header model feed each request, and the environment that turns the
 * endpoint path into a full URL.
 */
class HistoryFetchCoroutine(
    private val requestHelper: ApiHelper,
    private val preferenceStore: LoyaltyHistoryRequestModel,
    private val apiEndpoints: Environment2
) {

    /**
     * Endpoint path used in several roles: it is resolved into the request URL, it is the cache
     * key given to cachedResponse and cacheTarget, it tags logs and analytics, and it is the
     * method field of every WrappedResponse built here.
     */
    private val method = "3scale_loyalty_points/loyaltyPoints/vouchers/getHistoryAndSavings"

    /**
     * Returns Unit; callers read the outcome from scope, not from a return value.
     */
    suspend fun invoke(
        scope: ProducerScope<Any?>
    ) {
        // Taken once as the request timestamp. The same string is signed with the body, checked by
        // ApiHelper.verify and used as the start point for failure logging, so all three must see
        // one value.
        val currentTime = System.currentTimeMillis().toString()
        // Runs before any request is built. The cache read and decode here sit outside the try
        // below, so a cached entry that fails to decode throws out of invoke instead of becoming
        // an ErrorResult.
        if (!AppUtils.isNetworkConnected(requestHelper.context)) {
            // Offline: answer with the cached response for this endpoint, if any
            val cached = requestHelper.json.decode(
                requestHelper.cachedResponse(method, "", RefreshMode.NORMAL),
                WrappedResultResponse.serializer()
            )
            val cachedData = cached.data
            val wrapped: WrappedResponse<HistoryAndSavingResponse>
            // Both branches use code 900 and the same localized message; only the data differs.
            // For example, cached data holding a JSON object becomes a parsed response, while null
            // or "  " yields a response with null data.
            if (cachedData != null && !cachedData.isBlank()) {
                val json = requestHelper.json
                val resp = json.decode(CommonHelpers.requireData(cached, json), HistoryAndSavingResponse.serializer()) as HistoryAndSavingResponse
                wrapped = WrappedResponse(
                    resp,
                    method,
                    "900",
                    requestHelper.localizer.text("Please Check your Internet")
                )
            } else {
                wrapped = WrappedResponse<HistoryAndSavingResponse>(
                    null,
                    method,
                    "900",
                    requestHelper.localizer.text("Please Check your Internet")
                )
            }
            (scope as ProducerScope<Any?>).l(ErrorResult(wrapped))
            return
        }

        // Skips the network when the config flag is set: the text "{}" is decoded into a
        // HistoryAndSavingResponse and delivered with code 992 and no message.
        if (AppUtils.isTrueConfig()) {
            // Simulated data instead of a network call
            val resp = requestHelper.json.also { CommonHelpers.logPair("HUN_", "_HUN_") }
                .decode("{}", HistoryAndSavingResponse.serializer()) as HistoryAndSavingResponse
            (scope as ProducerScope<Any?>).l(SuccessResult(WrappedResponse(resp, method, "992", null)))
            return
        }

        try {
            val client = requestHelper.client
            val builder = c_2()
            builder.c(jd.b_2.O())
            val url = builder.a
            // The full URL comes from apiEndpoints.resolveUrl applied to the endpoint path.
            url.d(apiEndpoints.resolveUrl(method))
            url.f(lm.a0_2.C)
            // user_key is set from a value decrypted by CryptoUtil.decryptTrimmed.
            builder.c.D("user_key", CryptoUtil.decryptTrimmed("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy"))

            // The body is fixed here, before the header model is refreshed below. The refreshed
            // values reach the request only through the header JSON passed to buildRequestBody.
            val body = requestHelper.json.encode(
                LoyaltyHistoryRequest.serializer(),
                preferenceStore.toPayload() as LoyaltyHistoryRequest
            )
            // Device details are trimmed and written into the header model on every request that
            // gets this far. The model is changed in place, so the values stay in preferenceStore
            // after the call, and they must be set before the header JSON is encoded next.
            preferenceStore.requestHeadersModel.latitude = DeviceInfo.latitude().trim()
            preferenceStore.requestHeadersModel.longitude = DeviceInfo.longitude().trim()
            preferenceStore.requestHeadersModel.deviceModel = DeviceInfo.deviceModel().trim()
            preferenceStore.requestHeadersModel.deviceName = DeviceInfo.deviceName().trim()
            preferenceStore.requestHeadersModel.osName = DeviceInfo.osName().trim()
            preferenceStore.requestHeadersModel.osVersion = DeviceInfo.osVersion().trim()
            preferenceStore.requestHeadersModel.networkType = DeviceInfo.networkType().trim()
            preferenceStore.requestHeadersModel.ipAddress = DeviceInfo.ipAddress().trim()
            preferenceStore.requestHeadersModel.appVersion = DeviceInfo.appVersion().trim()
            preferenceStore.requestHeadersModel.manufacturer = DeviceInfo.manufacturer().trim()
            preferenceStore.requestHeadersModel.deviceId = DeviceInfo.deviceId().trim()
            // buildRequestBody combines the body JSON with the header JSON. Its result is what
            // gets signed and sent, so signing has to follow it.
            val encryptedBody = requestHelper.buildRequestBody(
                body,
                requestHelper.json.encode(RequestHeaders.serializer(), preferenceStore.requestHeadersModel.toRequestModel())
            )
            // The signature covers the timestamp and the built body, and BaseRequest carries all
            // three together.
            val signature = ApiHelper.sign(currentTime, encryptedBody)
            builder.a(BaseRequest(signature, encryptedBody, currentTime))
            // If typeOf fails at runtime, the Kotlin type is left null and the TypeInfo is built
            // from the class alone. The same holds for the String type below.
            val bodyType = try {
                typeOf<BaseRequest>()
            } catch (e: Throwable) {
                null
            }
            builder.b(io.ktor.util.reflect.TypeInfo(BaseRequest::class, bodyType))
            ip.l.v(builder, lm.b_2.a())

            val response = im.i_2(builder, client).b()
            val stringType = try {
                typeOf<String>()
            } catch (e: Throwable) {
                null
            }
            // The body is read as a String before the status is checked, so the same text serves
            // both the error parse and the success parse.
            val data = response.b().a(io.ktor.util.reflect.TypeInfo(String::class, stringType)) as String
            DebugText.of("response_")
            // Logged before branching, so failed and successful replies alike are recorded with
            // the timestamp and preferenceStore.
            requestHelper.logApiResponse(data, method, currentTime, response, preferenceStore)

            // For a non-success status, codes 993 and 995 get the localized internet message. Any
            // other code takes its message from the body parsed as ErrorResponse, or none if the
            // body does not parse. The payload comes from cache, if present.
            if (!kh.t1_2.B(response.g())) {
                val code = response.g().a().toString()
                val message = if (code == "993" || code == "995") {
                    requestHelper.localizer.text("Please Check your Internet")
                } else {
                    try {
                        requestHelper.json.decode(data, ErrorResponse.serializer()).message
                    } catch (e: Exception) {
                        null
                    }
                }
                (scope as ProducerScope<Any?>).l(ErrorResult(cachedResult(code, message)))
            } else {
                // The success body is first parsed as the wrapper; a parse failure here reaches
                // the generic Exception handler and ends as code 999.
                val raw = requestHelper.json.decode(data, WrappedResultResponse.serializer())
                // Ordinal 0 keeps the fresh data. Ordinals 1 and 2 discard it and answer from the
                // cache with codes 993 and 995. Any other ordinal throws, and the Exception catch
                // turns that into code 999.
                val wrapped: WrappedResponse<HistoryAndSavingResponse> =
                    when (ApiHelper.verify(raw, currentTime).ordinal) {
                        0 -> verifiedResult(raw, data)
                        1 -> {
                            // Only the ordinal 1 case is logged and reported to AnalyticsTracker
                            // under the endpoint name.
                            DebugText.of("NotVerified_")
                            AnalyticsTracker.track(method)
                            unverifiedResult("993")
                        }
                        2 -> unverifiedResult("995")
                        else -> throw NoWhenBranchMatchedException()
                    }
                (scope as ProducerScope<Any?>).l(SuccessResult(wrapped))
            }
        } catch (e: HttpRequestTimeoutException) {
            // Each of the three network handlers logs its own code, and all answer with code 994
            // and the generic something-wrong message. ConnectException is logged as 900 but still
            // answers 994.
            val elapsed = CommonHelpers.requestTime(e, "catch_", "HttpRequestTimeoutException", currentTime)
            ApiHelper.logFailure(method, elapsed, CodeDescription("994", ao.l.t1(e.toString())), preferenceStore)
            val message = requestHelper.localizer.text("COMMON_SCREEN_lbl_something_wrong")
            (scope as ProducerScope<Any?>).l(ErrorResult(fallbackResult("994", message)))
        } catch (e: ConnectException) {
            val elapsed = CommonHelpers.requestTime(e, "catch_", "Connection", currentTime)
            ApiHelper.logFailure(method, elapsed, CodeDescription("900", ao.l.t1(e.toString())), preferenceStore)
            val message = requestHelper.localizer.text("COMMON_SCREEN_lbl_something_wrong")
            (scope as ProducerScope<Any?>).l(ErrorResult(fallbackResult("994", message)))
        } catch (e: SocketTimeoutException) {
            val elapsed = CommonHelpers.requestTime(e, "catch_", "SocketTimeoutException", currentTime)
            ApiHelper.logFailure(method, elapsed, CodeDescription("994", ao.l.t1(e.toString())), preferenceStore)
            val message = requestHelper.localizer.text("COMMON_SCREEN_lbl_something_wrong")
            (scope as ProducerScope<Any?>).l(ErrorResult(fallbackResult("994", message)))
        } catch (e: Exception) {
            // Catches anything else thrown in the try body, including decode failures from
            // cachedResult and a verify ordinal outside 0 to 2.
            val errorMessage = CommonHelpers.exceptionMessage(e, "catch_", "Exception")
            // The answer is 994 only when the message contains "504 Gateway" in any letter case
            // and method equals the payment path; otherwise it is 999.
            if (errorMessage != null && errorMessage.contains("504 Gateway", true)
                && method == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                val message = requestHelper.localizer.text("COMMON_SCREEN_lbl_something_wrong")
                (scope as ProducerScope<Any?>).l(ErrorResult(fallbackResult("994", message)))
            } else {
                val message = requestHelper.localizer.text("COMMON_SCREEN_lbl_something_wrong")
                (scope as ProducerScope<Any?>).l(ErrorResult(fallbackResult("999", message)))
            }
            // This runs after the ErrorResult is delivered. It logs 999 with the start time, from
            // which logFailure works out the elapsed time.
            ApiHelper.logFailure(
                method,
                currentTime.toLong(),
                CodeDescription("999", ao.l.t1(e.toString())),
                preferenceStore
            )
        }
    }

    // Result for a response whose verification passed; stores it in the cache when it carries data
    private fun verifiedResult(
        raw: WrappedResultResponse,
        data: String
    ): WrappedResponse<HistoryAndSavingResponse> {
        // Any exception from parsing or caching is caught below, so this method returns a fallback
        // result instead of throwing.
        try {
            val payload = raw.data
            if (payload != null) {
                // The literal text null in any letter case, such as "NULL", is treated like a
                // missing payload. For example, raw.code null and raw.message null give
                // fallbackResult("508", "").
                if (payload.lowercase(Locale.ENGLISH) == "null") {
                    return fallbackResult(raw.code ?: "508", raw.message ?: "")
                }
                if (payload.isBlank()) {
                    return fallbackResult(raw.code ?: "508", raw.message ?: "")
                }
                // The whole response text is cached, not just the payload, because cache readers
                // parse it as WrappedResultResponse first.
                // The cache is written after this parse, so a payload that fails to parse here is
                // not stored, and the catch below answers from the previous cache.
                val resp = requestHelper.json.decode(payload, HistoryAndSavingResponse.serializer()) as HistoryAndSavingResponse
                // cacheTarget decides whether the entry goes to secure or plain storage, under
                // target.key.
                val target = ApiHelper.cacheTarget(method, "")
                if (target.isSecure) {
                    requestHelper.cacheStore.saveSecure(target.key, data)
                } else {
                    requestHelper.cacheStore.save(target.key, data)
                }
                // Keeps the server's code and message as they are, including null, unlike the
                // fallback paths that default them to "508" and "".
                return WrappedResponse(resp, method, raw.code, raw.message)
            }
            // A null payload falls back to the cached data in the same way as null text or a blank
            // payload.
            return fallbackResult(raw.code ?: "508", raw.message ?: "")
        } catch (e: Exception) {
            e.toString()
            DebugText.of("catch_", "Verified")
            return fallbackResult(raw.code ?: "508", raw.message ?: "")
        }
    }

    /**
     * invoke calls this only with 993 and 995, so the message it gets is the localized internet
     * text.
     */
    private fun unverifiedResult(code: String): WrappedResponse<HistoryAndSavingResponse> {
        val message = if (code == "993" || code == "995") {
            requestHelper.localizer.text("Please Check your Internet")
        } else {
            requestHelper.json.decode("", ErrorResponse.serializer()).message
        }
        return cachedResult(code, message)
    }

    // Wraps the cached payload for this endpoint, or no data when nothing usable is cached
    private fun cachedResult(code: String, message: String?): WrappedResponse<HistoryAndSavingResponse> {
        // Unlike fallbackResult, read and decode failures here propagate. Both callers sit inside
        // the try in invoke, where such a failure becomes code 999 with the fallback answer.
        val cached = requestHelper.json.decode(
            requestHelper.cachedResponse(method, "", RefreshMode.NORMAL),
            WrappedResultResponse.serializer()
        )
        val cachedData = cached.data
        // For example, cached data that is null or "   " gives a response with null data but the
        // given code and message.
        if (cachedData != null && !cachedData.isBlank()) {
            val resp = requestHelper.json.decode(cached.data!!, HistoryAndSavingResponse.serializer()) as HistoryAndSavingResponse
            return WrappedResponse(resp, method, code, message)
        }
        return WrappedResponse<HistoryAndSavingResponse>(null, method, code, message)
    }

    // Like cachedResult, but never throws: read or parse failures end up in the wrapped result
    private fun fallbackResult(code: String, message: String?): WrappedResponse<HistoryAndSavingResponse> {
        val cached = try {
            requestHelper.json.decode(
                requestHelper.cachedResponse(method, "", RefreshMode.NORMAL),
                WrappedResultResponse.serializer()
            )
        } catch (e: Exception) {
            // An unreadable cache gives no data with the given message.
            return WrappedResponse<HistoryAndSavingResponse>(null, method, code, message)
        }
        return try {
            // Only null data is returned without parsing. Blank data still goes to the parser, and
            // any parse failure replaces the message with the exception text while keeping the
            // code.
            if (cached.data == null) {
                WrappedResponse<HistoryAndSavingResponse>(null, method, code, message)
            } else {
                val resp = requestHelper.json.decode(cached.data!!, HistoryAndSavingResponse.serializer()) as HistoryAndSavingResponse
                WrappedResponse(resp, method, code, message)
            }
        } catch (e: Exception) {
            WrappedResponse<HistoryAndSavingResponse>(null, method, code, e.toString())
        }
    }
}
