/*
 * Runs one Bolton subscribe or unsubscribe call and turns each outcome into a SuccessResult or
 * ErrorResult for the given collector. invoke stops early when there is no network or when
 * AppUtils.isTrueConfig() returns true. Otherwise it builds a signed POST from the session model,
 * sends it, and checks the reply with ApiHelper.verify against the same sessionTime. A verified
 * reply whose payload decodes is written to the cache. Every other path uses cachedOrEmpty or
 * cachedOrError to pair the last cached payload for this endpoint, if any, with a status code and
 * message.
 */
package app.vas.subscribe

import ao.l
import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.crypto.CryptoUtil
import app.settings.BaseRequest
import go.l
import kotlinx.coroutines.channels.ProducerScope
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.takeFrom
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import lm.a0_2
import app.debug.DebugText
import app.subscribe.model.BoltonSubscribeModel
import app.remote2.CodeDescription
import app.remote2.WrappedResultResponse
import app.remote2.DeviceInfo
import app.remote2.Environment2
import app.model.ErrorMessageResponse as ErrorResponse
import app.remote2.WrappedResponse
import app.error.ErrorResult
import app.error.SuccessResult
import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import dto.vas.response.BoltonSubscribeResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale

/**
 * Sends a Bolton subscribe / unsubscribe request and emits the result,
 * falling back to the cached response when the call cannot be completed.
 */
class BoltonSubscribeFlow(private val repository: ApiHelper,
                          private val session: BoltonSubscribeModel,
                          private val endpoints: Environment2){

    /**
     * Relative path that Environment2.resolveUrl turns into the full URL; the same string is the
     * cache key for getCachedResponse and cacheEntry and the tag used in logging and analytics.
     */
    private val endpoint = "3scale_offersservice/offers_service/telco/bolton/subUnSub"


    suspend operator fun invoke(collector: ProducerScope<Any?>) {

        // With no connection nothing is sent, and code 900 is paired with the cached payload when
        // one can be read, else with no data.
        if (!AppUtils.isNetworkConnected(repository.getContext())) {
            val wrappedResponse = cachedOrError("900", repository.getTracker().get("Please Check your Internet"))
            (collector as ProducerScope<Any?>).l(ErrorResult(wrappedResponse))
            return
        }

        // When this returns true no request is made: an empty JSON object is decoded as the
        // response and returned as a success with code 992, so the decode succeeds only while
        // every BoltonSubscribeResponse field has a default.
        if (AppUtils.isTrueConfig()) {
            DebugText.of("HUN_", "_HUN_")
            val dummyJson = "{}"
            val wrappedResponse = repository.getJson().decodeFromString<BoltonSubscribeResponse>(dummyJson)
            (collector as ProducerScope<Any?>).l(SuccessResult(WrappedResponse(wrappedResponse, endpoint, "992", null)))
            return
        }

        // One millisecond timestamp string is shared by the signature, the request envelope,
        // response verification and logging; because it holds only digits, the toLong calls in the
        // catch blocks can parse it.
        val sessionTime = System.currentTimeMillis().toString()

        try {
            val environment = repository.getHttpClient()

            val request = HttpRequestBuilder().apply {
                method = HttpMethod.Post
                url {
                    takeFrom(endpoints.resolveUrl(endpoint))
                    protocol = a0_2.C
                }
                headers {
                    append("user_key", CryptoUtil.decryptTrimmed("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy"))
                }
                // The body is encoded from session.toRequest() before the device fields below are
                // assigned.
                val body = repository.getJson().encodeToString(session.toRequest())
                // The trimmed device values are stored on requestHeadersModel before it is encoded
                // into cacheEvent, so that encoding carries the current device state.
                session.requestHeadersModel.latitude = DeviceInfo.latitude().trim()
                session.requestHeadersModel.longitude = DeviceInfo.longitude().trim()
                session.requestHeadersModel.deviceId = DeviceInfo.deviceId().trim()
                session.requestHeadersModel.deviceModel = DeviceInfo.deviceModel().trim()
                session.requestHeadersModel.osName = DeviceInfo.osName().trim()
                session.requestHeadersModel.osVersion = DeviceInfo.osVersion().trim()
                session.requestHeadersModel.platform = DeviceInfo.platform().trim()
                session.requestHeadersModel.language = DeviceInfo.language().trim()
                session.requestHeadersModel.appVersion = DeviceInfo.appVersion().trim()
                session.requestHeadersModel.networkType = DeviceInfo.networkType().trim()
                session.requestHeadersModel.channel = DeviceInfo.channel().trim()
                val cacheEvent = repository.getJson().encodeToString(session.requestHeadersModel.toRequestModel())
                val dataMessage = repository.buildRequestBody(body, cacheEvent)
                // The signature covers sessionTime and this exact dataMessage, so dataMessage must
                // not change after the digest is taken.
                val digest1 = ApiHelper.computeSignature(sessionTime, dataMessage)
                setBody(BaseRequest(digest1, dataMessage, sessionTime))
                contentType(ContentType.Application.Json)
            }

            val response = environment.request(request)
            // The body is read as text before the status check so that it can be logged and, on
            // failure, parsed for an error message.
            val result = response.body<String>()
            DebugText.of("response_")
            repository.logResponse(result, endpoint, sessionTime, response, session)

            // Non-2xx statuses skip verification. For example, a 404 becomes code "404" with the
            // message decoded from the body as ErrorResponse; a body that is not such JSON throws
            // into the generic catch and gives 999.
            if (response.status.isSuccess()) {
                val cached = repository.getJson().decodeFromString(WrappedResultResponse.serializer(), result)
                // Ordinal of the verification result: 0 verified, 1 not verified
                val wrappedResponse = when (ApiHelper.verify(cached, sessionTime).ordinal) {
                    0 -> try {
                        val raw = cached.responseString
                        // A missing, blank or literal "null" payload in any case, for example
                        // "NULL", counts as empty and falls back to the cache, with code 508 when
                        // the envelope has none.
                        if (raw == null || raw.lowercase(Locale.ENGLISH) == "null" || raw.isBlank()) {
                            cachedOrError(cached.code ?: "508", cached.message ?: "")
                        } else {
                            // The full response text is stored, not just raw. It is saved only
                            // after the decode succeeds, so a decode failure leaves the earlier
                            // cache entry for the fallback.
                            val responseValue = repository.getJson().decodeFromString<BoltonSubscribeResponse>(raw)
                            // cacheEntry supplies the key and whether the entry goes to secure
                            // storage.
                            val entry = ApiHelper.cacheEntry(endpoint, "")
                            if (entry.isSecure) {
                                repository.getCache().saveSecure(entry.key, result)
                            } else {
                                repository.getCache().save(entry.key, result)
                            }
                            WrappedResponse(data = responseValue, endpoint = endpoint, code = cached.code, message = cached.message)
                        }
                    } catch (e: Exception) {
                        // Any failure while decoding or saving lands here and falls back to the
                        // cache with the envelope's code, or 508.
                        DebugText.of("catch_", "Verified")
                        cachedOrError(cached.code ?: "508", cached.message ?: "")
                    }
                    1 -> {
                        // An unverified reply is reported to analytics under this endpoint and
                        // answered from the cache with code 993 and the connectivity text.
                        DebugText.of("NotVerified_")
                        AnalyticsTracker.track(endpoint)
                        cachedOrEmpty("993", errorMessage("993", ""))
                    }
                    // Ordinal 2 maps to code 995 and uses the same connectivity text as 993.
                    2 -> cachedOrEmpty("995", errorMessage("995", ""))
                    else -> throw NoWhenBranchMatchedException()
                }
                (collector as ProducerScope<Any?>).l(SuccessResult(wrappedResponse))
            } else {
                val code = response.status.value.toString()
                val message = errorMessage(code, result)
                (collector as ProducerScope<Any?>).l(ErrorResult(cachedOrEmpty(code, message)))
            }
        } catch (e: HttpRequestTimeoutException) {
            // The three network-specific catches must stay ahead of the generic Exception catch,
            // or these failures would be reported as 999.
            DebugText.of("catch_", "HttpRequestTimeoutException")
            ApiHelper.logError(endpoint, sessionTime.toLong(), CodeDescription("994", l.t1(e.toString())), session)
            val message = repository.getTracker().get("COMMON_SCREEN_lbl_something_wrong")
            (collector as ProducerScope<Any?>).l(ErrorResult(cachedOrError("994", message)))

        } catch (e: ConnectException) {
            DebugText.of("catch_", "Connection")
            // Connection failures are logged with 900 but reach the caller as 994, the same code
            // as timeouts.
            ApiHelper.logError(endpoint, sessionTime.toLong(), CodeDescription("900", l.t1(e.toString())), session)
            val message = repository.getTracker().get("COMMON_SCREEN_lbl_something_wrong")
            (collector as ProducerScope<Any?>).l(ErrorResult(cachedOrError("994", message)))

        } catch (e: SocketTimeoutException) {
            DebugText.of("catch_", "SocketTimeoutException")
            ApiHelper.logError(endpoint, sessionTime.toLong(), CodeDescription("994", l.t1(e.toString())), session)
            val message = repository.getTracker().get("COMMON_SCREEN_lbl_something_wrong")
            (collector as ProducerScope<Any?>).l(ErrorResult(cachedOrError("994", message)))

        } catch (e: Exception) {
            DebugText.of("catch_", "Exception")
            val errorMessage = e.message
            if (errorMessage != null && errorMessage.contains("504 Gateway", ignoreCase = true)
                && endpoint == "3scale_payment/payment/epayment/wallet/payment") {
                val message = repository.getTracker().get("COMMON_SCREEN_lbl_something_wrong")
                (collector as ProducerScope<Any?>).l(ErrorResult(cachedOrError("994", message)))
            } else {
                // All other failures reach the caller as 999 with the generic message.
                val message = repository.getTracker().get("COMMON_SCREEN_lbl_something_wrong")
                (collector as ProducerScope<Any?>).l(ErrorResult(cachedOrError("999", message)))
            }
            // Unlike the other catches, this one logs after the result has been passed on.
            ApiHelper.logError(endpoint, sessionTime.toLong(), CodeDescription("999", l.t1(e.toString())), session)
        }
    }

    // Message shown for a failed result: codes 993 and 995 use the connectivity text, others the server's error body.
    private fun errorMessage(code: String, body: String): String? =
        if (code != "993" && code != "995") {
            // Throws when the body is not JSON matching ErrorResponse; every call sits inside
            // invoke's try, which turns that into the 999 result.
            repository.getJson().decodeFromString<ErrorResponse>(body).message
        } else {
            repository.getTracker().get("Please Check your Internet")
        }

    // Wraps the cached response for this endpoint, or no response when nothing usable is cached.
    private fun cachedOrEmpty(code: String, message: String?): WrappedResponse<BoltonSubscribeResponse> {
        // This read is outside any try, so an unreadable or non-JSON cache entry throws to the
        // caller; within invoke that becomes the 999 path.
        val cached = repository.getJson().decodeFromString(WrappedResultResponse.serializer(), repository.getCachedResponse(endpoint, "", ScreenMode.NORMAL))
        // A null or blank cached payload gives data = null but keeps the code and message.
        return if (!cached.responseString.isNullOrBlank()) {
            val responseValue = repository.getJson().decodeFromString<BoltonSubscribeResponse>(cached.responseString!!)
            WrappedResponse(data = responseValue, endpoint = endpoint, code = code, message = message)
        } else {
            WrappedResponse<BoltonSubscribeResponse>(data = null, endpoint = endpoint, code = code, message = message)
        }
    }

    // Like cachedOrEmpty, but failures while reading the cache end up in the result instead of being thrown.
    private fun cachedOrError(code: String, message: String?): WrappedResponse<BoltonSubscribeResponse> {
        // If the cache read or the envelope decode fails, the result has no data and no message,
        // only the code.
        val cached = try {
            repository.getJson().decodeFromString(WrappedResultResponse.serializer(), repository.getCachedResponse(endpoint, "", ScreenMode.NORMAL))
        } catch (e: Exception) {
            return WrappedResponse<BoltonSubscribeResponse>(null, endpoint, code, null)
        }
        return try {
            // Only null counts as empty here; a blank payload goes to the decoder, and if that
            // fails the message is replaced by the exception text.
            if (cached.responseString == null) {
                WrappedResponse<BoltonSubscribeResponse>(null, endpoint, code, message)
            } else {
                val responseValue = repository.getJson().decodeFromString<BoltonSubscribeResponse>(cached.responseString!!)
                WrappedResponse(data = responseValue, endpoint = endpoint, code = code, message = message)
            }
        } catch (e: Exception) {
            WrappedResponse<BoltonSubscribeResponse>(null, endpoint, code, e.toString())
        }
    }
}
