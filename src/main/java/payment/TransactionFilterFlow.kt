/*
 * Fetches the transaction filters and emits one result to the given collector. Without a
 * connection it emits an error at once. In mock mode it emits decoded mock data. Otherwise it
 * refreshes the session's device header, encrypts and signs the body with one timestamp, sends it,
 * and checks the reply's signature against that same timestamp. A verified reply is written to the
 * cache, and the error and exception paths build their results from that cache with codes such as
 * 993, 994, 995 and 999. The session header is shared state: it is changed here before it is
 * encoded.
 */
package payment

import app.settings.RequestHeader
import app.settings.SignedRequest
import app.empty.SessionRequest
import payment.response.TransactionFilterResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.FlowCollector
import app.session5.EmptyModel
import app.crypto.SecretDecoder
import oq.ErrorResult
import oq.SuccessResult
import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.remote2.CodeDescription
import app.remote2.DeviceInfo
import app.remote2.Environment2
import app.remote2.ErrorMessageResponse
import app.remote2.WrappedResponse
import app.remote2.WrappedResultResponse
import app.util4.DrawUtilsKt
import app.util4.logConnectError
import app.util4.logError
import app.util4.logSocketTimeout
import app.util4.logTimeout
import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import app.json.decode
import app.json.encode

/**
 * Holds no state of its own: each collect call builds a fresh request and reads or writes the
 * shared cache through repository.
 */
class TransactionFilterFlow(
    private val repository: ApiHelper,
    private val session: EmptyModel,
    private val endpoints: Environment2,
) {

    suspend fun collect(collector: FlowCollector<Any?>) {
        // Without a connection the last cached response is served
        if (!AppUtils.resolveOperatorCode(repository.context())) {
            collector.emit(
                ErrorResult(fallbackResult("900", repository.localizer().getString("Please Check your Internet")))
            )
            return
        }
        if (AppUtils.isMockEnabled()) {
            // The mock path skips signing, verification and caching, and always reports code 992.
            val data = DrawUtilsKt.mockJson("HUN_", "_HUN_", repository)
                .decode("{}", TransactionFilterResponse.serializer()) as TransactionFilterResponse
            collector.emit(SuccessResult(WrappedResultResponse(data, ENDPOINT, "992")))
            return
        }
        // One timestamp is used for the signature, the SignedRequest, the reply check, the logs
        // and, in the generic catch, the start time, so it must be taken once before the try.
        val timestamp = System.currentTimeMillis().toString()
        try {
            val client = repository.httpClient()
            val builder = hm.c_2()
            builder.c(jd.b_2.O())
            val url = builder.a
            url.d(endpoints.url(ENDPOINT))
            url.f(lm.a0_2.C)
            // The encoded value is sent as the user_key header on every real request.
            builder.c.D(
                "user_key",
                SecretDecoder.decode("nKTFujLjdOJ7xjL/T/YcjtcaSzOlsLJN1lDKyEGvmN4+RwEzzka3mu12yPRYb8Xx")
            )
            val sessionBody = repository.json()
                .encode(SessionRequest.serializer(), session.sessionRequest() as SessionRequest)
            // These header fields must be set before the header is encoded in the encryptPayload
            // call. The session object keeps them afterwards, so later requests from the same
            // session see these values.
            session.requestHeader().ipAddress = DeviceInfo.ipAddress().trim()
            session.requestHeader().language = DeviceInfo.language().trim()
            session.requestHeader().deviceId = DeviceInfo.deviceId().trim()
            session.requestHeader().deviceModel = DeviceInfo.deviceModel().trim()
            session.requestHeader().osVersion = DeviceInfo.osVersion().trim()
            session.requestHeader().platform = DeviceInfo.platform().trim()
            session.requestHeader().longitude = DeviceInfo.longitude().trim()
            session.requestHeader().deviceType = DeviceInfo.deviceType().trim()
            session.requestHeader().appVersion = DeviceInfo.appVersion().trim()
            session.requestHeader().latitude = DeviceInfo.latitude().trim()
            session.requestHeader().channel = DeviceInfo.channel().trim()
            val payload = repository.encryptPayload(
                sessionBody,
                repository.json().encode(RequestHeader.serializer(), session.requestHeader().toRequestHeader())
            )
            val signature = ApiHelper.signature(timestamp, payload)
            builder.a(SignedRequest(signature, payload, timestamp))
            // If reflection fails, TypeInfo gets a null Kotlin type and carries only the class.
            val bodyType = try {
                typeOf<SignedRequest>()
            } catch (e: Throwable) {
                null
            }
            builder.b(io.ktor.util.reflect.TypeInfo(SignedRequest::class, bodyType))
            ip.l.v(builder, lm.b_2.a())
            val response = im.i_2(builder, client).b()
            val call = response.b()
            val responseType = try {
                typeOf<String>()
            } catch (e: Throwable) {
                null
            }
            val body = call.a(io.ktor.util.reflect.TypeInfo(String::class, responseType)) as String
            repository.logResponse(body, ENDPOINT, timestamp, response, session)
            // When this check on response.g() fails, response.g().a() as text becomes the code.
            // The message comes from the body read as ErrorMessageResponse. If that decode or the
            // cache read throws, the generic catch below emits 999 instead.
            if (!kh.t1_2.B(response.g())) {
                val code = response.g().a().toString()
                val message = errorMessage(code, body)
                collector.emit(ErrorResult(cachedResult(code, message)))
            } else {
                val cached = repository.json().decode(body, WrappedResponse.serializer())
                // The mapping follows the order of the enum that verify returns: 0 is verified, 1
                // is not verified (tracked, code 993), 2 gives 995. Reordering that enum changes
                // which branch runs. The 993 and 995 results are still emitted as SuccessResult,
                // with cached data and the internet message.
                val result = when (ApiHelper.verify(cached, timestamp).ordinal) {
                    0 -> verifiedResult(cached, body)
                    1 -> {
                        AnalyticsTracker.trackNotVerified(ENDPOINT)
                        cachedResult("993", errorMessage("993", ""))
                    }
                    2 -> cachedResult("995", errorMessage("995", ""))
                    else -> throw NoWhenBranchMatchedException()
                }
                collector.emit(SuccessResult(result))
            }
        } catch (e: io.ktor.client.plugins.HttpRequestTimeoutException) {
            // The three specific catches must stay before catch Exception, which would otherwise
            // take them.
            val startTime = e.logTimeout("catch_", "HttpRequestTimeoutException", timestamp)
            ApiHelper.logError(ENDPOINT, startTime, CodeDescription("994", ao.l.t1(e.toString())), session)
            collector.emit(
                ErrorResult(fallbackResult("994", repository.localizer().getString("COMMON_SCREEN_lbl_something_wrong")))
            )
        } catch (e: ConnectException) {
            val startTime = e.logConnectError("catch_", "Connection", timestamp)
            // A connection failure is logged as 900 but shown to the user as 994.
            ApiHelper.logError(ENDPOINT, startTime, CodeDescription("900", ao.l.t1(e.toString())), session)
            collector.emit(
                ErrorResult(fallbackResult("994", repository.localizer().getString("COMMON_SCREEN_lbl_something_wrong")))
            )
        } catch (e: SocketTimeoutException) {
            val startTime = e.logSocketTimeout("catch_", "SocketTimeoutException", timestamp)
            ApiHelper.logError(ENDPOINT, startTime, CodeDescription("994", ao.l.t1(e.toString())), session)
            collector.emit(
                ErrorResult(fallbackResult("994", repository.localizer().getString("COMMON_SCREEN_lbl_something_wrong")))
            )
        } catch (e: Exception) {
            val message = e.logError("catch_", "Exception")
            // When the logged text has "504 Gateway" in any case and the endpoint matches, the
            // user sees 994. Otherwise they see 999. The log below always records 999.
            if (message != null && message.contains("504 Gateway", true) &&
                ENDPOINT == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                collector.emit(
                    ErrorResult(fallbackResult("994", repository.localizer().getString("COMMON_SCREEN_lbl_something_wrong")))
                )
            } else {
                collector.emit(
                    ErrorResult(fallbackResult("999", repository.localizer().getString("COMMON_SCREEN_lbl_something_wrong")))
                )
            }
            // The start time here is the request timestamp itself, not a value from a log helper.
            val startTime = timestamp.toLong()
            ApiHelper.logError(ENDPOINT, startTime, CodeDescription("999", ao.l.t1(e.toString())), session)
        }
    }

    // Codes 993 and 995 carry no error body of their own
    private fun errorMessage(code: String, body: String) =
        if (code != "993" && code != "995") {
            // Throws if the body is not a valid ErrorMessageResponse. collect's generic catch
            // handles that.
            repository.json().decode(body, ErrorMessageResponse.serializer()).message
        } else {
            repository.localizer().getString("Please Check your Internet")
        }

    // Result built from the cached response, with the given code and message
    private fun cachedResult(code: String?, message: String?): WrappedResultResponse<TransactionFilterResponse> {
        // The cached entry is the whole WrappedResponse body stored by verifiedResult. Its data
        // field is decoded a second time into the response type. Unlike fallbackResult, a decode
        // failure here propagates to the caller.
        val cached = repository.json()
            .decode(repository.cachedResponse(ENDPOINT, "", ScreenMode.NORMAL), WrappedResponse.serializer())
        val data = cached.data
        return if (!data.isNullOrBlank()) {
            WrappedResultResponse(
                repository.json().decode(data, TransactionFilterResponse.serializer()) as TransactionFilterResponse,
                ENDPOINT,
                code,
                message
            )
        } else {
            // A null or blank data field still yields a result: it has no payload but keeps the
            // code and message.
            WrappedResultResponse(null, ENDPOINT, code, message)
        }
    }

    // Like cachedResult, but never fails on a missing or broken cache
    private fun fallbackResult(code: String?, message: String?): WrappedResultResponse<TransactionFilterResponse> {
        val cached = try {
            repository.json()
                .decode(repository.cachedResponse(ENDPOINT, "", ScreenMode.NORMAL), WrappedResponse.serializer())
        } catch (e: Exception) {
            // If the cache cannot be read as a WrappedResponse, the result keeps only the endpoint
            // and code, and the message is dropped.
            return WrappedResultResponse(endpoint = ENDPOINT, code = code)
        }
        return try {
            if (cached.data == null) {
                WrappedResultResponse(endpoint = ENDPOINT, code = code, message = message)
            } else {
                WrappedResultResponse(
                    repository.json().decode(cached.data!!, TransactionFilterResponse.serializer()) as TransactionFilterResponse,
                    ENDPOINT,
                    code,
                    message
                )
            }
        } catch (e: Exception) {
            // If the cached data cannot be decoded, the exception text replaces the message.
            WrappedResultResponse(endpoint = ENDPOINT, code = code, message = e.toString())
        }
    }

    // Stores a verified response in the cache and returns its data
    private fun verifiedResult(cached: WrappedResponse, body: String): WrappedResultResponse<TransactionFilterResponse> =
        try {
            val data = cached.data
            // The text "NULL" in any case counts as empty. For example, data "null" with no code
            // gives fallbackResult("508", "").
            if (data == null || data.lowercase(Locale.ENGLISH) == "null" || data.isBlank()) {
                fallbackResult(cached.code ?: "508", cached.message ?: "")
            } else {
                val cacheKey = ApiHelper.cacheKey(ENDPOINT, "")
                if (cacheKey.isEncrypted) {
                    // The full raw body is stored, not just data, so that cachedResult and
                    // fallbackResult can decode it back as a WrappedResponse.
                    repository.cache().putEncrypted(cacheKey.key, body)
                } else {
                    repository.cache().put(cacheKey.key, body)
                }
                WrappedResultResponse(
                    repository.json().decode(data, TransactionFilterResponse.serializer()) as TransactionFilterResponse,
                    ENDPOINT,
                    cached.code,
                    cached.message
                )
            }
        } catch (e: Exception) {
            // Any failure, including a cache write or decode error, falls back to the cached copy
            // with the reply's code or 508.
            fallbackResult(cached.code ?: "508", cached.message ?: "")
        }

    companion object {
        /**
         * Used as the URL path, the cache and log tag, and the endpoint in every result.
         */
        private const val ENDPOINT = "3scale_payment/payment/transactionFilters"
    }
}
