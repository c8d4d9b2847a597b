/*
 * Fetches the daily reward history from a remote endpoint and reports each outcome as a value sent
 * into a coroutine producer, not as a thrown exception. fetch checks connectivity and a config
 * switch first. It then posts a signed request built from userStore and device details, verifies
 * the wrapped reply against the request time, and decodes its data field into a
 * RewardsHistoryResponse. A verified reply with data has its raw body saved to the cache, and the
 * error paths rebuild their result from the cache through cachedResult or fallbackResult.
 * userStore's header model is written during each request, so it is state shared across calls.
 */
package app.dailyreward

import ao.l
import app.biometric3.ApiHelper
import repository.RefreshMode
import app.remote2.VerificationState
import app.helpers.CommonHelpers
import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import io.ktor.http.isSuccess
import app.crypto.CryptoUtil
import app.error.ErrorResult
import app.error.SuccessResult
import app.debug.DebugText
import app.remote2.DeviceInfo
import app.remote2.AppSession
import app.remote2.CodeDescription
import app.remote2.Environment2
import app.remote2.WrappedResponse
import app.remote2.WrappedResponseError
import app.remote2.WrappedResultResponse
import app.rewards.dto.RewardsHistoryResponse
import work.space.superapp.domain.models.daily_rewards.request.RewardHistoryRequestModel
import work.space.superapp.data.remote.dto.daily_reward.request.RewardHistoryRequest
import app.settings.BaseRequest
import work.space.superapp.data.remote.dto.base.RequestHeaders
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import kotlinx.coroutines.channels.ProducerScope
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import app.json.decode
import app.json.encode

/**
 * Holds no per-call state of its own; every call to fetch goes through the shared requestHelper,
 * userStore and urlBuilder.
 */
class DailyRewardHistoryFetcher(
    private val requestHelper: ApiHelper,
    private val userStore: RewardHistoryRequestModel,
    private val urlBuilder: Environment2,
) {

    /**
     * Used as the URL path, as the cache and logging key, for analytics tracking, and as the
     * endpoint name inside every WrappedResponse built here.
     */
    private val endpoint = "3scale_gamification/gamification/get/dailyRewardHistory"

    /**
     * Requests the daily reward history and sends each outcome through [producer].
     */
    suspend fun fetch(producer: ProducerScope<Any>) {
        // This check sits outside the try, so it uses fallbackResult, which turns an unreadable
        // cache into an empty result instead of throwing.
        if (!AppUtils.isNetworkConnected(requestHelper.context)) {
            producer.send(
                ErrorResult(
                    fallbackResult("900", requestHelper.localization.translate("Please Check your Internet"))
                )
            )
            return
        }
        // When this switch is on, no request is made: an empty JSON object is decoded and sent as
        // a success with code 992.
        if (AppUtils.isTrueConfig()) {
            val data = requestHelper.json.also { CommonHelpers.logPair("HUN_", "_HUN_") }
                .decode("{}", RewardsHistoryResponse.serializer()) as RewardsHistoryResponse
            producer.send(SuccessResult(WrappedResponse(data, endpoint, "992")))
            return
        }
        // Captured once and reused for the signature, for verifying the reply, for logging, and as
        // the timestamp the generic catch passes to logError.
        val requestTime = System.currentTimeMillis()
            .toString()

        try {
            val response = requestHelper.client.post {
                url {
                    // resolveUrl gives the whole URL (base and path); it was assigned to host, which takes a host name only.
                    takeFrom(urlBuilder.resolveUrl(endpoint))
                    // Set after takeFrom so it overrides whatever scheme the resolved URL carried.
                    protocol = URLProtocol.HTTPS
                }
                headers {
                    // The header value is decrypted again on every request.
                    append(
                        "user_key",
                        CryptoUtil.decrypt("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy")
                    )
                }
                // The body model is serialized here, before the device fields below are written,
                // so those writes reach only the encoded headers.
                val requestJson = requestHelper.json.encode(
                    RewardHistoryRequest.serializer(),
                    userStore.toRequestModel()
                )
                // These writes must come before the headers are encoded at buildPayload; each
                // value is trimmed, and the same userStore later goes to logResponse and logError.
                userStore.requestHeadersModel.deviceId = DeviceInfo.deviceId().trim()
                userStore.requestHeadersModel.deviceModel = DeviceInfo.deviceModel().trim()
                userStore.requestHeadersModel.appVersion = DeviceInfo.appVersion().trim()
                userStore.requestHeadersModel.osVersion = DeviceInfo.osVersion().trim()
                userStore.requestHeadersModel.latitude = DeviceInfo.latitude().trim()
                userStore.requestHeadersModel.longitude = DeviceInfo.longitude().trim()
                userStore.requestHeadersModel.ipAddress = DeviceInfo.ipAddress().trim()
                userStore.requestHeadersModel.networkType = DeviceInfo.networkType().trim()
                userStore.requestHeadersModel.platform = DeviceInfo.platform().trim()
                userStore.requestHeadersModel.language = DeviceInfo.language().trim()
                userStore.requestHeadersModel.manufacturer = DeviceInfo.manufacturer().trim()
                val payload = requestHelper.buildPayload(
                    requestJson,
                    requestHelper.json.encode(RequestHeaders.serializer(), userStore.requestHeadersModel.toRequestModel())
                )
                // The signature and BaseRequest share requestTime, the same value ApiHelper.verify
                // checks the reply against.
                setBody(BaseRequest(ApiHelper.sign(requestTime, payload), payload, requestTime))
                contentType(ContentType.Application.Json)
            }
            // The body is read once as text and reused for logging, for error parsing and for
            // caching.
            val body = response.body<String>()
            DebugText.of("response_")
            requestHelper.logResponse(body, endpoint, requestTime, response, userStore)
            // On a failing status the status number becomes the code and errorMessage parses the
            // body; cachedResult has no catch, so an unreadable cache lands in the generic
            // Exception handler below.
            if (!response.status.isSuccess()) {
                // For example, a 404 status gives code "404", and the message is the body's
                // message field, or null if the body does not parse.
                val code = response.status.value.toString()
                producer.send(ErrorResult(cachedResult(code, errorMessage(code, body))))
            } else {
                // A body that does not decode throws here and ends in the generic Exception
                // handler with code 999.
                val wrapped = requestHelper.json.decode(body, WrappedResultResponse.serializer())
                val result = when (ApiHelper.verify(wrapped, requestTime)) {
                    VerificationState.Verified -> try {
                        val data = wrapped.data
                        when {
                            // A null data field, the text "null" in any case, or a blank value all
                            // yield the cached fallback with the server's code or "508" and its
                            // message or an empty string.
                            data == null -> fallbackResult(wrapped.code ?: "508", wrapped.message ?: "")
                            data.lowercase(Locale.ENGLISH) == "null" ->
                                fallbackResult(wrapped.code ?: "508", wrapped.message ?: "")
                            data.isBlank() -> fallbackResult(wrapped.code ?: "508", wrapped.message ?: "")
                            else -> {
                                // Keep the raw body so it can serve as the offline fallback later.
                                val target = ApiHelper.cacheTarget(endpoint, "")
                                if (target.isEncrypted) {
                                    // The whole wrapped body is stored, not only its data field,
                                    // which is why both cache readers decode a
                                    // WrappedResultResponse first. Saving happens before data is
                                    // decoded, so a body whose data fails to decode is still
                                    // cached.
                                    requestHelper.cache.saveEncrypted(target.key, body)
                                } else {
                                    requestHelper.cache.save(target.key, body)
                                }
                                WrappedResponse(
                                    requestHelper.json.decode(
                                        data,
                                        RewardsHistoryResponse.serializer()
                                    ) as RewardsHistoryResponse,
                                    endpoint,
                                    wrapped.code,
                                    wrapped.message
                                )
                            }
                        }
                    } catch (e: Exception) {
                        e.toString()
                        DebugText.of("catch_", "Verified")
                        fallbackResult(wrapped.code ?: "508", wrapped.message ?: "")
                    }
                    // A reply that fails verification is tracked in analytics and answered from
                    // the cache with code 993, whose message is the localized connection text.
                    VerificationState.NotVerified -> {
                        DebugText.of("NotVerified_")
                        AnalyticsTracker.track(endpoint)
                        cachedResult("993", errorMessage("993", ""))
                    }
                    VerificationState.ResponseIsEmpty -> cachedResult("995", errorMessage("995", ""))
                }
                // All three verification states, including the cached 993 and 995 results, are
                // sent as SuccessResult, so receivers must check the code inside.
                producer.send(SuccessResult(result))
            }
        } catch (e: HttpRequestTimeoutException) {
            // These specific handlers must stay ahead of the generic Exception handler, which
            // would otherwise catch them first.
            val time = CommonHelpers.requestTime(e, "catch_", "HttpRequestTimeoutException", requestTime)
            ApiHelper.logError(endpoint, time, CodeDescription("994", l.t1(e.toString())), userStore)
            producer.send(
                ErrorResult(
                    fallbackResult("994", requestHelper.localization.translate("COMMON_SCREEN_lbl_something_wrong"))
                )
            )
        } catch (e: ConnectException) {
            val time = CommonHelpers.requestTime(e, "catch_", "Connection", requestTime)
            // A failed connection is logged under 900, but the result sent to the producer carries
            // 994.
            ApiHelper.logError(endpoint, time, CodeDescription("900", l.t1(e.toString())), userStore)
            producer.send(
                ErrorResult(
                    fallbackResult("994", requestHelper.localization.translate("COMMON_SCREEN_lbl_something_wrong"))
                )
            )
        } catch (e: SocketTimeoutException) {
            val time = CommonHelpers.requestTime(e, "catch_", "SocketTimeoutException", requestTime)
            ApiHelper.logError(endpoint, time, CodeDescription("994", l.t1(e.toString())), userStore)
            producer.send(
                ErrorResult(
                    fallbackResult("994", requestHelper.localization.translate("COMMON_SCREEN_lbl_something_wrong"))
                )
            )
        } catch (e: Exception) {
            // Anything not caught above ends here, including decoding failures and cache-read
            // failures thrown by cachedResult. The result goes out before logError runs, and
            // logError takes requestTime parsed back into a Long.
            val message = CommonHelpers.exceptionMessage(e, "catch_", "Exception")
            if (message != null && message.contains("504 Gateway", ignoreCase = true) &&
                endpoint == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                producer.send(
                    ErrorResult(
                        fallbackResult(
                            "994",
                            requestHelper.localization.translate("COMMON_SCREEN_lbl_something_wrong")
                        )
                    )
                )
            } else {
                producer.send(
                    ErrorResult(
                        fallbackResult(
                            "999",
                            requestHelper.localization.translate("COMMON_SCREEN_lbl_something_wrong")
                        )
                    )
                )
            }
            ApiHelper.logError(endpoint, requestTime.toLong(), CodeDescription("999", l.t1(e.toString())), userStore)
        }
    }

    /**
     * Message for a failed response: the localized connection text for 993/995, otherwise the server's message.
     */
    private fun errorMessage(code: String, body: String): String? =
        if (code != "993" && code != "995") {
            // For any other code the message comes from the body parsed as a WrappedResponseError,
            // or is null when the body does not parse.
            runCatching { requestHelper.json.decode(body, WrappedResponseError.serializer()).message }.getOrNull()
        } else {
            // For example, errorMessage("995", body) ignores body and returns this translated
            // text.
            requestHelper.localization.translate("Please Check your Internet")
        }

    /**
     * Builds a result from the cached response; parse failures propagate to the caller.
     */
    private fun cachedResult(code: String, message: String?): WrappedResponse<RewardsHistoryResponse> {
        // The cache is read in NORMAL refresh mode, and a decode failure at either step propagates
        // to fetch.
        val cached = requestHelper.json.decode(
            requestHelper.cachedResponse(endpoint, "", RefreshMode.NORMAL),
            WrappedResultResponse.serializer()
        )
        // Empty or whitespace-only data counts as missing, so only a non-blank data field is
        // decoded.
        return if (!cached.data.isNullOrBlank()) {
            WrappedResponse(
                requestHelper.json.decode(cached.data!!, RewardsHistoryResponse.serializer()) as RewardsHistoryResponse,
                endpoint,
                code,
                message
            )
        } else {
            // With no usable cached data, the caller still gets its code and message, with null
            // data.
            WrappedResponse<RewardsHistoryResponse>(null, endpoint, code, message)
        }
    }

    /**
     * Builds a result from the cached response, falling back to an empty result when it cannot be read.
     */
    private fun fallbackResult(code: String, message: String?): WrappedResponse<RewardsHistoryResponse> {
        // Unlike cachedResult, every failure in this method becomes a result, so the error
        // handlers in fetch can call it without a further try.
        val cached = try {
            requestHelper.json.decode(
                requestHelper.cachedResponse(endpoint, "", RefreshMode.NORMAL),
                WrappedResultResponse.serializer()
            )
        } catch (e: Exception) {
            // When the cache cannot be read, the result carries endpoint, code and the caller's
            // message.
            return WrappedResponse<RewardsHistoryResponse>(endpoint = endpoint, code = code, message = message)
        }
        return try {
            // Only null is checked here, not blank, so blank cached data goes on to decoding,
            // fails, and ends in the catch below.
            if (cached.data == null) {
                WrappedResponse<RewardsHistoryResponse>(endpoint = endpoint, code = code, message = message)
            } else {
                WrappedResponse(
                    requestHelper.json.decode(
                        cached.data!!,
                        RewardsHistoryResponse.serializer()
                    ) as RewardsHistoryResponse,
                    endpoint,
                    code,
                    message
                )
            }
        } catch (e: Exception) {
            // Here the caller's message is replaced by the exception text, so a localized message
            // passed in is lost in this case.
            WrappedResponse<RewardsHistoryResponse>(endpoint = endpoint, code = code, message = e.toString())
        }
    }
}
