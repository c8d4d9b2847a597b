/*
 * Sends a signed loyalty-points reward subscription request and reports the outcome to a
 * ProducerScope as a SuccessState or ErrorState wrapping an ApiResult. run checks connectivity
 * first. Offline, it reports the cached session under code 900. Mock mode yields a model built
 * from an empty object under 992. Otherwise run posts the reward request and refreshed device
 * info, then branches on the HTTP status and on RemoteHelper.verify. failureResult, verifiedResult
 * and cachedResultOrError all fall back to the response cached under the same endpoint key, which
 * verifiedResult overwrites when a response carries data. Exceptions go to per-type handlers that
 * log through RemoteHelper.logError and emit a cached-or-empty result.
 */
package app.dailyreward

import io.ktor.client.plugins.HttpRequestTimeoutException
import api.ApiResult
import app.remote2.WrappedResultResponse as BaseResponse
import api.DeviceInfoProvider
import api.EndpointProvider
import api.ErrorLog
import app.model.ErrorMessageResponse as ErrorResponse
import go.l
import kotlinx.coroutines.channels.ProducerScope
import hm.c_2
import im.i_2
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import app.auth2.t1_2
import kotlin.reflect.typeOf
import lm.a0_2
import loyaltypoints.LoyaltyPointsSessionResponse
import payload.DeviceBody
import payload.SignedPayload
import remote.CacheMode
import remote.RemoteHelper
import request.RewardRequest
import security.SecretDecoder
import session.SessionStore
import state.ErrorState
import state.SuccessState
import util.AppLogger
import util.NetworkUtils
import io.ktor.util.reflect.TypeInfo

/**
 * Holds only its three collaborators as vals and keeps no state of its own, so separate run calls
 * share nothing except what sessionStore and the cache store hold.
 */
class SubscribeRewardCoroutine(
    private val sessionHelper: RemoteHelper,
    private val sessionStore: SessionStore,
    private val endpoints: EndpointProvider,
) {
    /**
     * Nothing is returned. The outcome is handed to collector.l as an ErrorState or SuccessState.
     */
    suspend fun run(collector: ProducerScope<Any?>) {
        val variant = CacheMode.NORMAL
        // The same string is the cache key, the input to endpoints.buildUrl, and the endpoint
        // field of every ApiResult built here.
        val endpoint = "3scale_loyalty_points/loyaltyPoints/rewardApp/subscribe"
        // Connectivity is checked before mock mode, so mock mode while offline still ends in the
        // offline error.
        if (!NetworkUtils.isConnected(sessionHelper.getContext())) {
            val cachedResponse = sessionHelper.getCachedResponse(endpoint, "", variant)
            val decodedCache = sessionHelper.getJson().a(cachedResponse, BaseResponse.serializer())
            val cachedMessage = decodedCache.data
            // Null and blank cached data both skip model parsing and take the fallback below.
            if (!cachedMessage.isNullOrBlank()) {
                val parsedModel = sessionHelper.getJson().a(cachedMessage, LoyaltyPointsSessionResponse.serializer()) as LoyaltyPointsSessionResponse
                // A cached model is still reported as an ErrorState, so consumers must read the
                // model from error states as well.
                val errorEvent = ApiResult(parsedModel, endpoint, "900", sessionHelper.getTranslator().translate("Please Check your Internet"))
                (collector as ProducerScope<Any?>).l(ErrorState(errorEvent))
                return
            }
            // With no usable cache, the model is null but the code and message match the branch
            // above.
            val fallbackError = ApiResult<LoyaltyPointsSessionResponse>(null, endpoint, "900", sessionHelper.getTranslator().translate("Please Check your Internet"))
            (collector as ProducerScope<Any?>).l(ErrorState(fallbackError))
            return
        }
        if (NetworkUtils.isMockMode()) {
            // Mock mode makes no request and reads no cache; its model comes from the literal "{}"
            // string.
            val mockModel = sessionHelper.getJson().a("{}", LoyaltyPointsSessionResponse.serializer()) as LoyaltyPointsSessionResponse
            val successEvent = ApiResult(mockModel, endpoint, "992")
            (collector as ProducerScope<Any?>).l(SuccessState(successEvent))
        } else {
            // Captured once. This same text goes into the signature, the SignedPayload, verify and
            // logResponse, and the error handlers parse it back with toLong, so it must stay a
            // plain number string such as "12345".
            val requestTime = System.currentTimeMillis().toString()
            try {
                val client = sessionHelper.getHttpClient()
                val builder = c_2()
                builder.c(jd.b_2.O())
                val urlBuilder = builder.a
                val url = endpoints.buildUrl(endpoint)
                urlBuilder.d(url)
                urlBuilder.f(a0_2.C)
                builder.c.D("user_key", SecretDecoder.decrypt("nKTFujLjdOJ7xjL/T/YcjtcaSzOlsLJN1lDKyEGvmN4+RwEzzka3mu12yPRYb8Xx"))
                // The reward request is encoded before the device info is refreshed; the two are
                // independent parts of the payload.
                val encodedRequest = sessionHelper.getJson().b(RewardRequest.serializer(), sessionStore.getRewardRequest())
                // These calls overwrite fields of the device info object held by sessionStore with
                // trimmed provider values, so other readers of sessionStore see them too. They
                // must run before it is encoded for the payload.
                sessionStore.getDeviceInfo().setLatitude(DeviceInfoProvider.getLatitude().trim())
                sessionStore.getDeviceInfo().setLongitude(DeviceInfoProvider.getLongitude().trim())
                sessionStore.getDeviceInfo().setDeviceModel(DeviceInfoProvider.getDeviceModel().trim())
                sessionStore.getDeviceInfo().setDeviceName(DeviceInfoProvider.getDeviceName().trim())
                sessionStore.getDeviceInfo().setOsName(DeviceInfoProvider.getOsName().trim())
                sessionStore.getDeviceInfo().setOsVersion(DeviceInfoProvider.getOsVersion().trim())
                sessionStore.getDeviceInfo().setNetworkType(DeviceInfoProvider.getNetworkType().trim())
                sessionStore.getDeviceInfo().setIpAddress(DeviceInfoProvider.getIpAddress().trim())
                sessionStore.getDeviceInfo().setAppVersion(DeviceInfoProvider.getAppVersion().trim())
                sessionStore.getDeviceInfo().setManufacturer(DeviceInfoProvider.getManufacturer().trim())
                sessionStore.getDeviceInfo().setDeviceId(DeviceInfoProvider.getDeviceId().trim())
                val encodedDevice = sessionHelper.getJson().b(DeviceBody.serializer(), sessionStore.getDeviceInfo().toDeviceBody())
                val payload = sessionHelper.buildPayload(encodedRequest, encodedDevice)
                // The signature is computed over requestTime and the finished payload, so the
                // payload must not change after this line.
                val signature = RemoteHelper.sign(requestTime, payload)
                builder.a(SignedPayload(signature, payload, requestTime))
                // If typeOf throws, the TypeInfo is built with a null type instead of aborting the
                // request; the same pattern is used for the response below.
                val bodyType = try {
                    typeOf<SignedPayload>()
                } catch (e: Throwable) {
                    null
                }
                builder.b(TypeInfo(SignedPayload::class, bodyType))
                ip.l.v(builder, lm.b_2.a())
                val response = i_2(builder, client).b()
                val responseType = try {
                    typeOf<String>()
                } catch (e: Throwable) {
                    null
                }
                val body = response.b().a(TypeInfo(String::class, responseType)) as String
                // Logging happens before the status check, so failed responses are logged as well.
                sessionHelper.logResponse(body, endpoint, requestTime, response, sessionStore)
                // On a failed status check, the text of response.g().a() becomes the code.
                // failureResult then parses the body as an ErrorResponse; a body that does not
                // parse throws inside this try and ends in handleGenericError.
                if (!t1_2.B(response.g())) {
                    val code = response.g().a().toString()
                    (collector as ProducerScope<Any?>).l(ErrorState(failureResult(endpoint, code, body)))
                } else {
                    val decodedBody = sessionHelper.getJson().a(body, BaseResponse.serializer())
                    // Branches follow the order of the verification status values
                    val successEvent = when (RemoteHelper.verify(decodedBody, requestTime).ordinal) {
                        0 -> verifiedResult(endpoint, decodedBody, body)
                        1 -> {
                            AppLogger.log(endpoint)
                            failureResult(endpoint, "993", "")
                        }
                        2 -> failureResult(endpoint, "995", "")
                        else -> throw NoWhenBranchMatchedException()
                    }
                    (collector as ProducerScope<Any?>).l(SuccessState(successEvent))
                }
            } catch (timeoutError: HttpRequestTimeoutException) {
                handleTimeoutError(collector, timeoutError, endpoint, requestTime)
            } catch (connectionError: ConnectException) {
                handleConnectionError(collector, connectionError, endpoint, requestTime)
            } catch (socketError: SocketTimeoutException) {
                handleSocketError(collector, socketError, endpoint, requestTime)
            } catch (genericError: Exception) {
                handleGenericError(collector, genericError, endpoint, requestTime)
            }
        }
    }

    // Codes 993 and 995 carry no error body, so the generic connectivity message is used
    private fun failureResult(endpoint: String, code: String, body: String): ApiResult<LoyaltyPointsSessionResponse> {
        // For example, code "404" takes its message from the server's error body, while "993"
        // takes the translated text.
        val message = if (code != "993" && code != "995") {
            sessionHelper.getJson().a(body, ErrorResponse.serializer()).message
        } else {
            sessionHelper.getTranslator().translate("Please Check your Internet")
        }
        val cachedResponse = sessionHelper.getCachedResponse(endpoint, "", CacheMode.NORMAL)
        val decodedCache = sessionHelper.getJson().a(cachedResponse, BaseResponse.serializer())
        val cachedData = decodedCache.data
        // The cached model, when present, is attached to the new code and message, so an error can
        // still carry old session data.
        return if (!cachedData.isNullOrBlank()) {
            val parsedModel = sessionHelper.getJson().a(cachedData, LoyaltyPointsSessionResponse.serializer()) as LoyaltyPointsSessionResponse
            ApiResult(parsedModel, endpoint, code, message)
        } else {
            ApiResult(null, endpoint, code, message)
        }
    }

    // Stores the fresh response and parses its data; unusable data falls back to the cached session
    private fun verifiedResult(endpoint: String, decodedBody: BaseResponse, body: String): ApiResult<LoyaltyPointsSessionResponse> {
        return try {
            val data = decodedBody.data
            // Data counts as absent when it is null, blank, or the text "null" in any letter case,
            // such as "NULL". A missing server code then defaults to "508".
            if (data == null || data.lowercase(Locale.ENGLISH) == "null" || data.isBlank()) {
                val message = decodedBody.message ?: ""
                val code = decodedBody.code ?: "508"
                cachedResultOrError(endpoint, code, message)
            } else {
                // The whole raw body is stored, not just its data field, which matches readers
                // here that parse BaseResponse first and then its data.
                val cacheKey = RemoteHelper.getCacheKey(endpoint, "")
                if (cacheKey.isSecure) {
                    sessionHelper.getCacheStore().saveSecure(cacheKey.key, body)
                } else {
                    sessionHelper.getCacheStore().save(cacheKey.key, body)
                }
                // The cache write comes before this parse, so a body whose data fails to parse is
                // already stored when the catch falls back to cachedResultOrError.
                val parsedModel = sessionHelper.getJson().a(data, LoyaltyPointsSessionResponse.serializer()) as LoyaltyPointsSessionResponse
                ApiResult(parsedModel, endpoint, decodedBody.code, decodedBody.message)
            }
        } catch (e: Exception) {
            val message = decodedBody.message ?: ""
            val code = decodedBody.code ?: "508"
            cachedResultOrError(endpoint, code, message)
        }
    }

    /**
     * Has three outcomes. A failed cache read or parse gives only endpoint and code. Null cached
     * data gives no model but keeps the message. A failed model parse replaces the message with
     * the exception text. Unlike failureResult, blank cached data is still parsed.
     */
    private fun cachedResultOrError(endpoint: String, code: String, message: String?): ApiResult<LoyaltyPointsSessionResponse> {
        val decodedCache = try {
            val cachedResponse = sessionHelper.getCachedResponse(endpoint, "", CacheMode.NORMAL)
            sessionHelper.getJson().a(cachedResponse, BaseResponse.serializer())
        } catch (e: Exception) {
            // The message argument is dropped on this path.
            return ApiResult(endpoint = endpoint, code = code)
        }
        return try {
            val cachedData = decodedCache.data
            if (cachedData == null) {
                ApiResult(endpoint = endpoint, code = code, message = message)
            } else {
                val parsedModel = sessionHelper.getJson().a(cachedData, LoyaltyPointsSessionResponse.serializer()) as LoyaltyPointsSessionResponse
                ApiResult(parsedModel, endpoint, code, message)
            }
        } catch (e: Exception) {
            ApiResult(endpoint = endpoint, code = code, message = e.toString())
        }
    }

    private suspend fun handleTimeoutError(collector: ProducerScope<Any?>, timeoutError: HttpRequestTimeoutException, endpoint: String, requestTime: String) {
        // Safe to parse only because requestTime always comes from System.currentTimeMillis in
        // run.
        val time = requestTime.toLong()
        // Here the error is logged before the event is emitted; handleGenericError emits first and
        // logs afterwards.
        RemoteHelper.logError(endpoint, time, ErrorLog("994", ao.l.t1(timeoutError.toString())), sessionStore)
        val message = sessionHelper.getTranslator().translate("COMMON_SCREEN_lbl_something_wrong")
        (collector as ProducerScope<Any?>).l(ErrorState(cachedResultOrError(endpoint, "994", message)))
    }

    private suspend fun handleConnectionError(collector: ProducerScope<Any?>, connectionError: ConnectException, endpoint: String, requestTime: String) {
        val time = requestTime.toLong()
        // A connection failure is logged under "900", while the emitted result carries "994", the
        // same code the timeout handlers use.
        RemoteHelper.logError(endpoint, time, ErrorLog("900", ao.l.t1(connectionError.toString())), sessionStore)
        val message = sessionHelper.getTranslator().translate("COMMON_SCREEN_lbl_something_wrong")
        (collector as ProducerScope<Any?>).l(ErrorState(cachedResultOrError(endpoint, "994", message)))
    }

    private suspend fun handleSocketError(collector: ProducerScope<Any?>, socketError: SocketTimeoutException, endpoint: String, requestTime: String) {
        val time = requestTime.toLong()
        // A socket timeout follows the same path as a request timeout: logged and emitted with
        // "994".
        RemoteHelper.logError(endpoint, time, ErrorLog("994", ao.l.t1(socketError.toString())), sessionStore)
        val message = sessionHelper.getTranslator().translate("COMMON_SCREEN_lbl_something_wrong")
        (collector as ProducerScope<Any?>).l(ErrorState(cachedResultOrError(endpoint, "994", message)))
    }

    private suspend fun handleGenericError(collector: ProducerScope<Any?>, genericError: Exception, endpoint: String, requestTime: String) {
        val errorMessage = genericError.message
        // Only a message containing "504 Gateway", in any case, combined with the payment
        // endpoint, yields 994. Every other exception yields 999 with the same translated message.
        val errorEvent = if (errorMessage != null && errorMessage.contains("504 Gateway", ignoreCase = true) &&
            endpoint == "3scale_payment/payment/epayment/wallet/payment"
        ) {
            val message = sessionHelper.getTranslator().translate("COMMON_SCREEN_lbl_something_wrong")
            cachedResultOrError(endpoint, "994", message)
        } else {
            val message = sessionHelper.getTranslator().translate("COMMON_SCREEN_lbl_something_wrong")
            cachedResultOrError(endpoint, "999", message)
        }
        (collector as ProducerScope<Any?>).l(ErrorState(errorEvent))
        val time = requestTime.toLong()
        // The log entry always uses "999", even when the emitted result carries 994.
        RemoteHelper.logError(endpoint, time, ErrorLog("999", ao.l.t1(genericError.toString())), sessionStore)
    }
}
