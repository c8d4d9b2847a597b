package app.shop.order

import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.config2.AppUtils
import app.config2.SessionEvents
import app.crypto.CryptoUtil
import app.debug.ErrorLogHelper
import track_order.TrackOrderResponse
import app.empty.EmptyBody
import app.remote2.ApiResult
import app.remote2.AppSession
import app.remote2.CodeDescription
import app.remote2.Environment2
import app.remote2.WrappedResponseError
import app.remote2.WrappedResultResponse
import app.result.ErrorResult
import app.result.SuccessResult
import app.session5.EmptyModel
import app.settings.BaseRequest
import app.settings.RequestHeaders
import app.trace.DebugLog
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import kotlin.reflect.typeOf

/**
 * This fetches the order history. When the request fails or is offline, it answers from the last
 * stored response for the same path.
 */
class TrackOrderHistoryFetcher(private val repository: ApiHelper, private val session: EmptyModel, private val endpoints: Environment2) {

    /**
     * Each branch emits a single ErrorResult or SuccessResult to the collector and then returns.
     */
    suspend operator fun invoke(collector: go.r_2<Any?>) {
        val solId = "nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy"
        val ctx = repository.getContext()
        // Offline: answer from the cached order history
        if(!AppUtils.isNetworkConnected(ctx)){
            // This runs outside the try below, so an unreadable cache entry propagates to the
            // caller. Even with cached data the result is emitted as an ErrorResult with status
            // 900.
            val value = repository.getCachedResponse(ORDER_HISTORY_PATH, "", ScreenMode.NORMAL)
            val cachedResponse = repository.getJson().decode(value, WrappedResultResponse.serializer())

            val errorResult = if (cachedResponse.getResponseString().isNullOrBlank()) {
                ApiResult<TrackOrderResponse>(
                    data = null,
                    responseUrl = ORDER_HISTORY_PATH,
                    statusCode = "900",
                    message = repository.getConfig()["Please Check your Internet"]
                )
            } else {
                val decoded = repository.getJson().decode(cachedResponse.getResponseString()!!, TrackOrderResponse.serializer()) as TrackOrderResponse
                ApiResult<TrackOrderResponse>(
                    data =decoded,
                    responseUrl = ORDER_HISTORY_PATH,
                    statusCode = "900",
                    message = repository.getConfig()["Please Check your Internet"]
                )
            }
            (collector as go.q_2<Any?>).l(ErrorResult(errorResult))
            return
        }
        if(AppUtils.isTrueConfig()){
            // Decoding "{}" gives a response with every field at its default, returned as 992
            // without any network call.
            val testResponse = ErrorLogHelper.traceCodec("HUN_", "_HUN_", repository).decode("{}", TrackOrderResponse.serializer()) as TrackOrderResponse
            (collector as go.q_2<Any?>).l(
                SuccessResult(
                    ApiResult<TrackOrderResponse>(
                        data = testResponse,
                        responseUrl = ORDER_HISTORY_PATH,
                        statusCode = "992"
                    )
                )
            )
            return
        }
        // This is taken once, before the try, so every catch can log the request start time.
        val currentTime = System.currentTimeMillis().toString()
        try {
            val ktorClient = repository.getHttpClient()
            val builder = hm.c_2()
            builder.c(jd.b_2.O())
            builder.a.d(endpoints.buildUrl(ORDER_HISTORY_PATH))
            builder.a.f(lm.a0_2.C)
            builder.c.D("user_key", CryptoUtil.decryptTrimmed(solId))
            val emptyBody = repository.getJson().encode(EmptyBody.serializer(), session.empty() as EmptyBody)
            // The session fields must be refreshed before buildRequestBody, which encodes the
            // request headers from this session.
            session.getSession().setLatitude(AppSession.getLatitude().trim())
            session.getSession().setLongitude(AppSession.getLongitude().trim())
            session.getSession().setDeviceId(AppSession.getDeviceId().trim())
            session.getSession().setDeviceModel(AppSession.getDeviceModel().trim())
            session.getSession().setOsName(AppSession.getOsName().trim())
            session.getSession().setOsVersion(AppSession.getOsVersion().trim())
            session.getSession().setNetworkType(AppSession.getNetworkType().trim())
            session.getSession().setIpAddress(AppSession.getIpAddress().trim())
            session.getSession().setAppVersion(AppSession.getAppVersion().trim())
            session.getSession().setManufacturer(AppSession.getManufacturer().trim())
            session.getSession().setBuildNumber(AppSession.getBuildNumber().trim())
            val baseRequest =
                repository.buildRequestBody(
                    emptyBody,
                    repository.getJson().encode(RequestHeaders.serializer(), session.getSession().getRequestHeaders())
                )
            // The signature covers this timestamp and body. The same currentTime is sent as
            // timeStamp and later passed to verifyResponse, so it must not be re-read in between.
            val signature = ApiHelper.computeSignature(currentTime, baseRequest)
            builder.a(BaseRequest(signature = signature, data = baseRequest, timeStamp = currentTime))
            // If reflection cannot supply the type, null is passed and only the class describes
            // the body.
            val bodyType = try { typeOf<BaseRequest>() } catch (e: Throwable) { null }
            builder.b(xm.a_2(BaseRequest::class, bodyType))
            ip.l.v(builder, lm.b_2.a())
            val response = im.i_2(builder, ktorClient).b()
            val call = response.b()
            val resBodyType = try { typeOf<String>() } catch (e: Throwable) { null }
            val resBody = call.a(xm.a_2(String::class, resBodyType)) as String
            DebugLog.mark("response_")
            repository.logApiResponse(resBody, ORDER_HISTORY_PATH, currentTime, response, session)
            // A non-success HTTP status reads the message from the error body. If that decode or
            // the cache read throws, the generic catch emits 999 instead.
            if(!kh.t1_2.B(response.g())){
                val statusCode = response.g().a().toString()
                val message = errorMessageFor(statusCode, resBody)
                (collector as go.q_2<Any?>).l(ErrorResult(cachedResult(statusCode, message)))
            } else {
                val wrappedResponse = repository.getJson().decode(resBody, WrappedResultResponse.serializer())
                // The branch is chosen by the enum's ordinal, so reordering that enum's constants
                // changes the mapping: 0 is verified, 1 is not verified (993) and 2 maps to 995.
                val result: ApiResult<TrackOrderResponse> = when (ApiHelper.verifyResponse(wrappedResponse, currentTime).ordinal) {
                    0 -> try {
                        val responseString = wrappedResponse.getResponseString()
                        if (responseString != null) {
                            // A literal "null" payload, in any case, counts as missing.
                            // Locale.ENGLISH keeps the lowercasing independent of the device
                            // locale.
                            if (responseString.lowercase(Locale.ENGLISH) == "null") {
                                val message = wrappedResponse.getMessage() ?: ""
                                // 508 is used whenever the wrapper carries no code; the message
                                // falls back to an empty string.
                                val code = wrappedResponse.getCode() ?: "508"
                                cachedResultOrDefault(code, message)
                            } else if (responseString.isBlank()) {
                                val message = wrappedResponse.getMessage() ?: ""
                                val code = wrappedResponse.getCode() ?: "508"
                                cachedResultOrDefault(code, message)
                            } else {
                                // Store the raw body so it can serve as the cached fallback later
                                val cachePolicy = ApiHelper.getCachePolicy(ORDER_HISTORY_PATH, "")
                                // The raw wrapped body is cached before its payload is decoded. If
                                // that decode throws, the catch below reads back this same entry
                                // and fails the same way, so the result carries the exception text
                                // instead of data.
                                if (cachePolicy.isSecure()) {
                                    repository.getCacheStore().putSecure(cachePolicy.getKey(), resBody)
                                } else {
                                    repository.getCacheStore().put(cachePolicy.getKey(), resBody)
                                }
                                val decoded = repository.getJson().decode(responseString, TrackOrderResponse.serializer()) as TrackOrderResponse
                                ApiResult<TrackOrderResponse>(
                                    data = decoded,
                                    responseUrl = ORDER_HISTORY_PATH,
                                    statusCode = wrappedResponse.getCode(),
                                    message = wrappedResponse.getMessage()
                                )
                            }
                        } else {
                            val message = wrappedResponse.getMessage() ?: ""
                            val code = wrappedResponse.getCode() ?: "508"
                            cachedResultOrDefault(code, message)
                        }
                    } catch (e: Exception) {
                        e.toString()
                        DebugLog.trace("catch_", "Verified")
                        val message = wrappedResponse.getMessage() ?: ""
                        val code = wrappedResponse.getCode() ?: "508"
                        cachedResultOrDefault(code, message)
                    }
                    1 -> {
                        DebugLog.mark("NotVerified_")
                        SessionEvents.notifyNotVerified(ORDER_HISTORY_PATH)
                        val message = errorMessageFor("993", "")
                        cachedResult("993", message)
                    }
                    2 -> {
                        val message = errorMessageFor("995", "")
                        cachedResult("995", message)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                (collector as go.q_2<Any?>).l(SuccessResult(result))
            }
        } catch (e: am.q0_2){
            val time = ErrorLogHelper.logRequestTimeout(e, "catch_", "HttpRequestTimeoutException", currentTime)
            ApiHelper.logApiError(ORDER_HISTORY_PATH, time, CodeDescription("994", ao.l.t1(e.toString())), session)
            val message = repository.getConfig()["COMMON_SCREEN_lbl_something_wrong"]
            (collector as go.q_2<Any?>).l(ErrorResult(cachedResultOrDefault("994", message)))
        } catch (e: ConnectException) {
            // The error is logged as 900 but emitted with code 994, the same as the timeout cases.
            val time = ErrorLogHelper.logConnectError(e, "catch_", "Connection", currentTime)
            ApiHelper.logApiError(ORDER_HISTORY_PATH, time, CodeDescription("900", ao.l.t1(e.toString())), session)
            val message = repository.getConfig()["COMMON_SCREEN_lbl_something_wrong"]
            (collector as go.q_2<Any?>).l(ErrorResult(cachedResultOrDefault("994", message)))
        } catch (e: SocketTimeoutException) {
            val time = ErrorLogHelper.logSocketTimeout(e, "catch_", "SocketTimeoutException", currentTime)
            ApiHelper.logApiError(ORDER_HISTORY_PATH, time, CodeDescription("994", ao.l.t1(e.toString())), session)
            val message = repository.getConfig()["COMMON_SCREEN_lbl_something_wrong"]
            (collector as go.q_2<Any?>).l(ErrorResult(cachedResultOrDefault("994", message)))
        } catch (e: Exception) {
            val errorMessage = ErrorLogHelper.logException(e, "catch_", "Exception")
            if (errorMessage != null && errorMessage.contains("504 Gateway", true) && ORDER_HISTORY_PATH == WALLET_PAYMENT_PATH) {
                val message = repository.getConfig()["COMMON_SCREEN_lbl_something_wrong"]
                (collector as go.q_2<Any?>).l(ErrorResult(cachedResultOrDefault("994", message)))
            } else {
                val message = repository.getConfig()["COMMON_SCREEN_lbl_something_wrong"]
                (collector as go.q_2<Any?>).l(ErrorResult(cachedResultOrDefault("999", message)))
            }
            // This catch logs the start time, while the catches above log the time returned by
            // their helper. Logging happens after the result is emitted.
            val time = currentTime.toLong()
            ApiHelper.logApiError(ORDER_HISTORY_PATH, time, CodeDescription("999", ao.l.t1(e.toString())), session)
        }
    }

    // Status codes 993 and 995 use the connectivity message; others take the message from the error body
    private fun errorMessageFor(statusCode: String, body: String): String? =
        if (statusCode != "993" && statusCode != "995") {
            // Only 993 and 995 are passed an empty body, which is why they skip this decode.
            repository.getJson().decode(body, WrappedResponseError.serializer()).getMessage()
        } else {
            repository.getConfig()["Please Check your Internet"]
        }

    /**
     * This can throw on an unreadable cache entry. Callers are inside invoke's try, so the failure
     * ends up as a 999 result.
     */
    private fun cachedResult(statusCode: String, message: String?): ApiResult<TrackOrderResponse> {
        val cachedResponse = repository.getJson().decode(
            repository.getCachedResponse(ORDER_HISTORY_PATH, "", ScreenMode.NORMAL),
            WrappedResultResponse.serializer()
        )
        return if (cachedResponse.getResponseString().isNullOrBlank()) {
            ApiResult(data = null, responseUrl = ORDER_HISTORY_PATH, statusCode = statusCode, message = message)
        } else {
            val decoded = repository.getJson().decode(cachedResponse.getResponseString()!!, TrackOrderResponse.serializer()) as TrackOrderResponse
            ApiResult(data = decoded, responseUrl = ORDER_HISTORY_PATH, statusCode = statusCode, message = message)
        }
    }

    // Like cachedResult, but never throws: a broken cache yields a result without data
    private fun cachedResultOrDefault(statusCode: String, message: String?): ApiResult<TrackOrderResponse> {
        // Unlike cachedResult, only a null payload is treated as absent. A blank one is decoded,
        // and its failure replaces the message with the exception text.
        val cachedResponse = try {
            repository.getJson().decode(
                repository.getCachedResponse(ORDER_HISTORY_PATH, "", ScreenMode.NORMAL),
                WrappedResultResponse.serializer()
            )
        } catch (e: Exception) {
            // If the wrapper itself cannot be read, the message is dropped as well as the data.
            return ApiResult(responseUrl = ORDER_HISTORY_PATH, statusCode = statusCode)
        }
        return try {
            if (cachedResponse.getResponseString() == null) {
                ApiResult(responseUrl = ORDER_HISTORY_PATH, statusCode = statusCode, message = message)
            } else {
                val decoded = repository.getJson().decode(cachedResponse.getResponseString()!!, TrackOrderResponse.serializer()) as TrackOrderResponse
                ApiResult(data = decoded, responseUrl = ORDER_HISTORY_PATH, statusCode = statusCode, message = message)
            }
        } catch (e: Exception) {
            ApiResult(responseUrl = ORDER_HISTORY_PATH, statusCode = statusCode, message = e.toString())
        }
    }

    private companion object {
        const val ORDER_HISTORY_PATH = "3scale_shop/shop/order/history"
        const val WALLET_PAYMENT_PATH = "3scale_payment/payment/epayment/wallet/payment"
    }

}
