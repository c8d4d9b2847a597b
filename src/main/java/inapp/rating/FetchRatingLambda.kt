/*
 * Fetches the onboarding rating as a cold Flow that emits one result per collection. When the
 * device is offline it answers from the cached response. When a config switch is on it emits a
 * fixed 992 result. Otherwise it posts a signed, encrypted request and hands the raw reply to
 * checkResponse. checkResponse decodes and verifies the wrapped envelope, stores good replies in
 * the cache store, and falls back to cached data on failures. Transport exceptions are logged and
 * mapped to codes 994 or 999. Cancellation is rethrown.
 */
package inapp.rating

import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import app.crypto.CryptoUtil
import helper.ApiLogHelper
import valmevo.ValmeVoResponse
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.takeFrom
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import logging.LogBuilder
import payload.RatingRequest
import remote.ApiResult
import app.remote2.AppSession
import app.remote2.CodeDescription
import app.remote2.Environment2
import app.remote2.WrappedResponse
import app.remote2.WrappedResponseError
import app.biometric3.ApiHelper
import repository.RefreshMode
import app.settings.BaseRequest
import result.ErrorResult
import result.SuccessResult
import app.session5.EmptyModel

/**
 * Endpoint path used to resolve the request URL, to read and save the cache, and as the api field
 * of every ApiResult.
 */
private const val FETCH_RATING = "3scale_onboarding/onboarding/rating/fetch"

/**
 * Each collection emits exactly one ErrorResult or SuccessResult wrapping an
 * ApiResult<ValmeVoResponse>, then completes.
 */
class FetchRatingLambda(private val api: ApiHelper, private val model: EmptyModel, private val env: Environment2) {
    /**
     * Nothing runs until collection, and each collect repeats the network check and the request.
     * Each early branch returns from the flow builder right after emitting, so no second value
     * follows.
     */
    suspend operator fun invoke(): Flow<Any> = flow {
        // The offline check runs before any timestamp, header or signature is built. This whole
        // branch sits outside the try below, so a cache entry that fails to decode throws straight
        // to the collector.
        if (!AppUtils.isNetworkConnected(api.getContext())) {
            // Offline: answer from the cached response
            val cached = api.getJson().decodeFromString<WrappedResponse>(
                api.getCachedResponse(FETCH_RATING, "", RefreshMode.NORMAL)
            )
            val cachedData = cached.data
            // Null or blank cached data still gives the same 900 code and message, only with null
            // data, so callers see one error shape either way.
            val result: ApiResult<ValmeVoResponse> = if (!cachedData.isNullOrBlank()) {
                val json = api.getJson()
                ApiResult(
                    json.decodeFromString<ValmeVoResponse>(ApiLogHelper.requireData(cached, json)),
                    FETCH_RATING,
                    "900",
                    api.getLocalizer().getString("Please Check your Internet")
                )
            } else {
                ApiResult(
                    null,
                    FETCH_RATING,
                    "900",
                    api.getLocalizer().getString("Please Check your Internet")
                )
            }
            // Emitted as ErrorResult even when cached data is attached, so callers must look
            // inside the ApiResult for the data.
            emit(value = ErrorResult(result))
            return@flow
        }
        // With this switch on no request is sent. The result is a SuccessResult with code 992
        // whose data is what the Json from validateAndGet decodes from "{}".
        if (AppUtils.isTrueConfig()) {
            val tt = ApiLogHelper.validateAndGet("HUN_", "_HUN_", api)
                .decodeFromString<ValmeVoResponse>("{}")
            emit(
                value = SuccessResult(
                    ApiResult(
                        data = tt,
                        api = FETCH_RATING,
                        code = "992"
                    )
                )
            )
            return@flow
        }
        // The same timestamp is signed, sent in the body, passed to verifyResponse and used in
        // logs, so it is taken once, before the try.
        val timeStamp = System.currentTimeMillis().toString()
        try {
            val response = api.getConfig()
                .post {
                    url {
                        // The protocol is assigned after takeFrom because takeFrom sets it from
                        // the parsed URL, so the assignment below wins.
                        takeFrom(env.resolveUrl(FETCH_RATING))
                        protocol = lm.a0_2.C
                    }
                    headers {
                        // The header value comes from CryptoUtil.decryptTrimmed on a fixed
                        // ciphertext and is decrypted again on every request.
                        append("user_key", CryptoUtil.decryptTrimmed("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy"))
                    }
                    contentType(ContentType.Application.Json)
                    // requestBody() must be a RatingRequest. Any other type throws
                    // ClassCastException inside the try and ends in the generic catch as 999.
                    val requestData = api.getJson().encodeToString(model.requestBody() as RatingRequest)
                    // The header info is refilled from AppSession with trimmed values on every
                    // call. This must happen before headerInfo().build() is encoded below, or
                    // stale values would be sent.
                    model.headerInfo().setUserName(AppSession.getUserName().trim())
                    model.headerInfo().setPassword(AppSession.getPassword().trim())
                    model.headerInfo().setRequestDeviceType(AppSession.getRequestDeviceType().trim())
                    model.headerInfo().setRequestDeviceId(AppSession.getRequestDeviceId().trim())
                    model.headerInfo().setSecureUserId(AppSession.getSecureUserId().trim())
                    model.headerInfo().setTimestamp(AppSession.getTimestamp().trim())
                    model.headerInfo().setRequestSessionId(AppSession.getRequestSessionId().trim())
                    model.headerInfo().setPinNumber(AppSession.getPinNumber().trim())
                    model.headerInfo().setDataKey(AppSession.getDataKey().trim())
                    model.headerInfo().setRequestSessionToken(AppSession.getRequestSessionToken().trim())
                    model.headerInfo().setAppName(AppSession.getAppName().trim())
                    val requestHeader = api.getJson().encodeToString(model.headerInfo().build())
                    // buildRequestBody combines the body JSON and the header JSON. The signature
                    // covers the timestamp plus that encrypted value, and BaseRequest carries all
                    // three.
                    val encryptedValue = api.buildRequestBody(requestData, requestHeader)
                    val token = ApiHelper.computeSignature(timeStamp, encryptedValue)
                    setBody(BaseRequest(signature = token, encryptedData = encryptedValue, timestamp = timeStamp))
                }
            // The body is read as a raw String so it can be logged, cached verbatim, and decoded
            // either as WrappedResponse or as WrappedResponseError depending on the status.
            val tt = response.body<String>()
            // Exceptions from checkResponse outside its inner try reach the catches below. For
            // example, a 500 reply whose body is not WrappedResponseError JSON ends as 999.
            checkResponse(timeStamp, tt, response)
        } catch (e: HttpRequestTimeoutException) {
            val time = ApiLogHelper.logTimeout(e, "catch_", "HttpRequestTimeoutException", timeStamp)
            // Timeouts are logged as 994 with the time from logTimeout. The user gets the generic
            // message, with cached data attached when it can be read.
            ApiHelper.logApiError(FETCH_RATING, time, CodeDescription("994", ao.l.t1(e.toString())), model)
            val message = api.getLocalizer().getString("COMMON_SCREEN_lbl_something_wrong")
            emit(value = ErrorResult(cachedFallback("994", message)))
        } catch (e: ConnectException) {
            val time = ApiLogHelper.logConnectError(e, "catch_", "Connection", timeStamp)
            ApiHelper.logApiError(FETCH_RATING, time, CodeDescription("900", ao.l.t1(e.toString())), model)
            val message = api.getLocalizer().getString("COMMON_SCREEN_lbl_something_wrong")
            emit(value = ErrorResult(cachedFallback("994", message)))
        } catch (e: SocketTimeoutException) {
            val time = ApiLogHelper.logSocketTimeout(e, "catch_", "SocketTimeoutException", timeStamp)
            ApiHelper.logApiError(FETCH_RATING, time, CodeDescription("994", ao.l.t1(e.toString())), model)
            val message = api.getLocalizer().getString("COMMON_SCREEN_lbl_something_wrong")
            emit(value = ErrorResult(cachedFallback("994", message)))
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the collector is not turned into an error emission. This
            // catch must stay before the Exception catch because CancellationException is an
            // Exception.
            throw e
        } catch (e: Exception) {
            val description = ApiLogHelper.exceptionMessage(e, "catch_", "Exception")
            if (description != null && description.contains("504 Gateway", ignoreCase = true)
                && FETCH_RATING == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                val message = api.getLocalizer().getString("COMMON_SCREEN_lbl_something_wrong")
                emit(value = ErrorResult(cachedFallback("994", message)))
            } else {
                // Any other exception emits 999 with the generic message and any readable cached
                // data.
                val message = api.getLocalizer().getString("COMMON_SCREEN_lbl_something_wrong")
                emit(value = ErrorResult(cachedFallback("999", message)))
            }
            // Logged after the emit, with the request timestamp converted back by toLong instead
            // of a time from a log helper.
            ApiHelper.logApiError(
                FETCH_RATING, timeStamp.toLong(), CodeDescription("999", ao.l.t1(e.toString())), model
            )
        }
    }

    /**
     * Declared on FlowCollector so it can emit into the flow built by invoke. The reply is logged
     * before the status is checked, so failed replies are logged too.
     */
    private suspend fun FlowCollector<Any>.checkResponse(
        timeStamp: String, tt: String, response: HttpResponse
    ) {
        LogBuilder.line("response_")
        api.logApiResponse(tt, FETCH_RATING, timeStamp, response, model)
        if (response.status.isSuccess()) {
            val wrapped = api.getJson().decodeFromString<WrappedResponse>(tt)
            val result: ApiResult<ValmeVoResponse> =
                when (ApiHelper.verifyResponse(wrapped, timeStamp).ordinal) {
                    0 -> try {
                        val data = wrapped.data
                        // Data counts as missing when it is null, blank, or the literal text null
                        // in any case, for example "NULL". It then falls back to the cache, with
                        // the server code or 508 by default.
                        if (data == null || data.lowercase(Locale.ENGLISH) == "null" || data.isBlank()) {
                            cachedFallback(wrapped.code ?: "508", wrapped.message ?: "")
                        } else {
                            // The whole raw reply is cached, not just data, because readers decode
                            // the entry again as WrappedResponse. cacheTarget decides between the
                            // secure store and the plain store.
                            val target = ApiHelper.cacheTarget(FETCH_RATING, "")
                            if (target.isSecure) {
                                api.getCacheStore().saveSecure(target.key, tt)
                            } else {
                                api.getCacheStore().save(target.key, tt)
                            }
                            // The save happens before decoding, so a reply whose data then fails
                            // to decode is still stored.
                            ApiResult(
                                api.getJson().decodeFromString<ValmeVoResponse>(data),
                                FETCH_RATING,
                                wrapped.code,
                                wrapped.message
                            )
                        }
                    } catch (e: Exception) {
                        e.toString()
                        LogBuilder.pair("catch_", "Verified")
                        // Any exception in the verified branch, including a failed cache save,
                        // falls back to the cache with the server code.
                        cachedFallback(wrapped.code ?: "508", wrapped.message ?: "")
                    }
                    1 -> {
                        LogBuilder.line("NotVerified_")
                        AnalyticsTracker.track(FETCH_RATING)
                        // Uses cachedResult, whose cache decode errors are not caught here and
                        // escape to the generic catch in invoke as 999.
                        cachedResult("993", errorMessage("993", ""))
                    }
                    2 -> cachedResult("995", errorMessage("995", ""))
                    else -> throw NoWhenBranchMatchedException()
                }
            // Every verification outcome, including 993 and 995, is emitted as SuccessResult. Only
            // non-success statuses and exceptions give ErrorResult.
            emit(value = SuccessResult(result))
        } else {
            val code = response.status.value.toString()
            // The HTTP status becomes the code, for example "503", and the message is read from
            // the error body.
            emit(value = ErrorResult(cachedResult(code, errorMessage(code, tt))))
        }
    }

    // Codes 993 and 995 get the connection message, other codes read it from the error body
    private fun errorMessage(code: String, body: String): String? =
        if (code != "993" && code != "995") {
            // The message may be null when the error body has none. A body that is not valid JSON
            // throws to the caller.
            api.getJson().decodeFromString<WrappedResponseError>(body).message
        } else {
            api.getLocalizer().getString("Please Check your Internet")
        }

    // Result carrying the cached data when it is present and not blank
    private fun cachedResult(code: String, message: String?): ApiResult<ValmeVoResponse> {
        // The cache read and decode are not guarded, so an entry that is not valid WrappedResponse
        // JSON throws to the caller.
        val cached = api.getJson().decodeFromString<WrappedResponse>(
            api.getCachedResponse(FETCH_RATING, "", RefreshMode.NORMAL)
        )
        // Null, empty and whitespace-only data all count as missing here.
        return if (!cached.data.isNullOrBlank()) {
            ApiResult(
                api.getJson().decodeFromString<ValmeVoResponse>(cached.data!!),
                FETCH_RATING,
                code,
                message
            )
        } else {
            ApiResult(null, FETCH_RATING, code, message)
        }
    }

    // Result carrying the cached data; failures while reading the cache end up in the result
    private fun cachedFallback(code: String, message: String?): ApiResult<ValmeVoResponse> {
        // A read or decode failure returns only the api and code, so the caller's message is
        // dropped.
        val cached = try {
            api.getJson().decodeFromString<WrappedResponse>(
                api.getCachedResponse(FETCH_RATING, "", RefreshMode.NORMAL)
            )
        } catch (e: Exception) {
            return ApiResult(api = FETCH_RATING, code = code)
        }
        return try {
            // Unlike cachedResult, only null counts as missing. Blank data goes on to decoding,
            // fails, and is handled by the catch below.
            if (cached.data == null) {
                ApiResult(api = FETCH_RATING, code = code, message = message)
            } else {
                ApiResult(
                    api.getJson().decodeFromString<ValmeVoResponse>(cached.data!!),
                    FETCH_RATING,
                    code,
                    message
                )
            }
        } catch (e: Exception) {
            // A data decode failure keeps the code but replaces the caller's message with the
            // exception text.
            ApiResult(api = FETCH_RATING, code = code, message = e.toString())
        }
    }
}
