/*
 * Fetches ad content from a fixed general endpoint and sends one result into the caller's producer
 * scope. When the network, the server or verification fails, it falls back to a locally cached
 * response. With no connection it reads only the cache; online it encrypts and signs a request
 * body, posts it, verifies the signed reply against the same timestamp, and caches the full body
 * once its data decodes. Both private helpers rebuild an ApiResult from the cached envelope;
 * cachedResult lets decoding errors propagate, while cachedFallback folds them into the result.
 * Each online request also overwrites device fields on the shared settings header model.
 */
package app.admob

import app.crypto.CryptoUtil
import ad.mob.dto.AdMobResponse
import app.session5.EmptyModel
import app.debug.DebugText
import app.helpers.CommonHelpers
import app.analytics4.AnalyticsTracker
import app.empty.AmountListRequest
import app.json.decode
import app.json.encode
import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.remote2.VerificationState
import app.remote2.ApiResult
import app.remote2.DeviceInfo
import app.remote2.Environment2
import app.remote2.CodeDescription
import app.remote2.WrappedResponseError
import app.remote2.WrappedResultResponse
import work.space.superapp.data.remote.dto.base.RequestHeaders
import app.result.ErrorResult
import app.result.SuccessResult
import app.settings.BaseRequest
import appstate.AppUtils
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.takeFrom
import kotlinx.coroutines.channels.ProducerScope
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale

internal class AdMobContentLoader(
    private val adManager: ApiHelper,
    private val settings: EmptyModel,
    private val endpoints: Environment2,
) {
    /**
     * Declared as an operator so callers invoke the loader directly with their scope; results go
     * through scope.send, so the call suspends until the channel accepts them.
     */
    suspend operator fun invoke(scope: ProducerScope<Any>) {
        val mode = ScreenMode.NORMAL
        // The same endpoint string drives URL resolution, cache lookup, the cache key and every
        // log and result, so changing it changes all of them together.
        val endpoint = "3scale_general/general/get/adMobContent"

        // Offline results are always sent as ErrorResult with code 900, even when cached data is
        // found and decoded.
        if (!AppUtils.isNetworkConnected(adManager.getContext())) {
            // OFFLINE MODE
            val codec = adManager.getJson()
            // This branch sits outside the outer try, so a cache entry that fails to decode gives
            // a result with no data.
            val result: ApiResult<AdMobResponse> = try {
                // The lookup uses the endpoint, an empty second argument and NORMAL mode, the same
                // arguments both private helpers pass when they read the cache.
                val encrypted = adManager.getCachedResponse(endpoint, "", mode)
                val wrapper = codec.decode(encrypted, WrappedResultResponse.serializer())
                val rspStr = wrapper.responseString

                if (!rspStr.isNullOrBlank()) {
                    val dataCodec = adManager.getJson()
                    val data = dataCodec.decode(wrapper.responseString!!, AdMobResponse.serializer()) as AdMobResponse
                    ApiResult(data, endpoint, "900", adManager.getStrings().translate("Please Check your Internet"))
                } else {
                    ApiResult<AdMobResponse>(null, endpoint, "900", adManager.getStrings().translate("Please Check your Internet"))
                }
            } catch (e: Exception) {
                ApiResult<AdMobResponse>(null, endpoint, "900", adManager.getStrings().translate("Please Check your Internet"))
            }
            scope.send(ErrorResult(result))
            return
        }

        // ONLINE MODE
        if (AppUtils.isTrueConfig()) {
            DebugText.of("HUN_", "_Skip_")
        }
        // One timestamp string is captured before the request and reused for the signature, the
        // verification of the reply, response logging and error timing, so it must not be
        // regenerated between those steps.
        val timestamp = System.currentTimeMillis().toString()

        try {
            val response = adManager.getHttpClient().post {
                url {
                    takeFrom(endpoints.resolveUrl(endpoint))
                    // HTTPS is forced whatever scheme the resolved URL carried.
                    protocol = URLProtocol.HTTPS
                }
                headers {
                    append(
                        "user_key",
                        CryptoUtil.decrypt("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy")
                    )
                }
                val requestCodec = adManager.getJson()
                // The request body is encoded before the device fields below are refreshed, so
                // only the headers part picks up the new values.
                val requestString = requestCodec.encode(AmountListRequest.serializer(), settings.toRequestModel())

                // These assignments mutate the shared settings.requestHeadersModel, so the values
                // persist after this call and are visible to anything else holding settings.
                settings.requestHeadersModel.latitude = DeviceInfo.latitude().trim()
                settings.requestHeadersModel.longitude = DeviceInfo.longitude().trim()
                settings.requestHeadersModel.brand = DeviceInfo.deviceBrand().trim()
                settings.requestHeadersModel.deviceModel = DeviceInfo.deviceModel().trim()
                settings.requestHeadersModel.osName = DeviceInfo.osName().trim()
                settings.requestHeadersModel.osVersion = DeviceInfo.osVersion().trim()
                settings.requestHeadersModel.ipAddress = DeviceInfo.ipAddress().trim()
                settings.requestHeadersModel.deviceId = DeviceInfo.deviceId().trim()
                settings.requestHeadersModel.appVersion = DeviceInfo.appVersion().trim()
                settings.requestHeadersModel.networkType = DeviceInfo.networkType().trim()
                settings.requestHeadersModel.channel = DeviceInfo.channel().trim()

                val headerCodec = adManager.getJson()
                val headerInfo = settings.requestHeadersModel.toRequestModel()
                // The encoded request and encoded headers are encrypted together into one payload,
                // and the signature is computed over that payload plus the timestamp; all three
                // travel in the BaseRequest body.
                val payload = adManager.encryptPayload(
                    requestString,
                    headerCodec.encode(RequestHeaders.serializer(), headerInfo)
                )
                val signature = ApiHelper.sign(timestamp, payload)
                setBody(BaseRequest(signature, payload, timestamp))
                contentType(ContentType.Application.Json)
            }

            // The body is read once as text, and that string is reused for logging, error
            // decoding, envelope decoding and caching.
            val responseBody = response.body<String>()
            adManager.logResponse(responseBody, endpoint, timestamp, response, settings)

            // For a non-success status the HTTP status number becomes the code; if the body is not
            // a WrappedResponseError or the cached envelope cannot be decoded, the exception
            // reaches the generic catch below and code 999 is sent instead.
            if (!response.status.isSuccess()) {
                val code = response.status.value.toString()
                val message = errorMessage(code, responseBody)
                scope.send(ErrorResult(cachedResult(endpoint, code, message)))
            } else {
                val wrapped = adManager.getJson().decode(responseBody, WrappedResultResponse.serializer())
                // Successful HTTP replies are sent as SuccessResult even when the result came from
                // the cache with a code such as 993, 995 or 508, so callers must inspect the code
                // rather than the wrapper type.
                val result: ApiResult<AdMobResponse> = when (ApiHelper.verify(wrapped, timestamp)) {
                    VerificationState.Verified -> try {
                        val responseString = wrapped.responseString
                        when {
                            responseString == null -> cachedFallback(
                                endpoint,
                                wrapped.responseCode ?: "508",
                                wrapped.responseMessage ?: ""
                            )
                            // A literal null text in any case, for example "NULL", lowercases to
                            // "null" and is treated like a missing body; the code falls back to
                            // the wrapped responseCode, or 508 when that is absent.
                            responseString.lowercase(Locale.ENGLISH) == "null" -> cachedFallback(
                                endpoint,
                                wrapped.responseCode ?: "508",
                                wrapped.responseMessage ?: ""
                            )
                            responseString.isBlank() -> cachedFallback(
                                endpoint,
                                wrapped.responseCode ?: "508",
                                wrapped.responseMessage ?: ""
                            )
                            else -> {
                                // Keep the raw response for later offline use
                                val target = ApiHelper.cacheTarget(endpoint, "")
                                // The whole response body is stored, not just responseString,
                                // because cached entries are read back as a WrappedResultResponse
                                // first. The body is stored only after decoding succeeds.
                                val data = adManager.getJson()
                                    .decode(responseString, AdMobResponse.serializer()) as AdMobResponse
                                // target.isSecure chooses which store holds the entry; the key
                                // comes from cacheTarget with the same endpoint and empty second
                                // argument used on reads.
                                if (target.isSecure) {
                                    adManager.getCacheStore().saveSecure(target.key, responseBody)
                                } else {
                                    adManager.getCacheStore().save(target.key, responseBody)
                                }
                                ApiResult(data, endpoint, wrapped.responseCode, wrapped.responseMessage)
                            }
                        }
                    } catch (e: Exception) {
                        // Reading the verified response failed: fall back to the cached one
                        cachedFallback(endpoint, wrapped.responseCode ?: "508", wrapped.responseMessage ?: "")
                    }
                    // An unverified reply is reported to analytics before the cached data is
                    // returned with code 993 and the local message from errorMessage.
                    VerificationState.NotVerified -> {
                        AnalyticsTracker.track(endpoint)
                        cachedResult(endpoint, "993", errorMessage("993", ""))
                    }
                    // Here, as in the 993 case, cachedResult throws on a corrupt cache, which
                    // sends the generic 999 result instead of 995.
                    VerificationState.ResponseIsEmpty -> cachedResult(endpoint, "995", errorMessage("995", ""))
                }
                scope.send(SuccessResult(result))
            }
        } catch (e: HttpRequestTimeoutException) {
            val time = CommonHelpers.requestTime(e, "catch_", "HttpRequestTimeoutException", timestamp)
            ApiHelper.logError(endpoint, time, CodeDescription("994", e.toString().trimIndent()), settings)
            val message = adManager.getStrings().translate("COMMON_SCREEN_lbl_something_wrong")
            scope.send(ErrorResult(cachedFallback(endpoint, "994", message)))
        } catch (e: ConnectException) {
            // A refused connection is logged as 900 but sent to the caller as 994, like the two
            // timeouts.
            val time = CommonHelpers.requestTime(e, "catch_", "Connection", timestamp)
            ApiHelper.logError(endpoint, time, CodeDescription("900", e.toString().trimIndent()), settings)
            val message = adManager.getStrings().translate("COMMON_SCREEN_lbl_something_wrong")
            scope.send(ErrorResult(cachedFallback(endpoint, "994", message)))
        } catch (e: SocketTimeoutException) {
            val time = CommonHelpers.requestTime(e, "catch_", "SocketTimeoutException", timestamp)
            ApiHelper.logError(endpoint, time, CodeDescription("994", e.toString().trimIndent()), settings)
            val message = adManager.getStrings().translate("COMMON_SCREEN_lbl_something_wrong")
            scope.send(ErrorResult(cachedFallback(endpoint, "994", message)))
        } catch (e: Exception) {
            val exceptionText = CommonHelpers.exceptionMessage(e, "catch_", "Exception")
            if (exceptionText != null && exceptionText.contains("504 Gateway", ignoreCase = true) &&
                endpoint == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                val message = adManager.getStrings().translate("COMMON_SCREEN_lbl_something_wrong")
                scope.send(ErrorResult(cachedFallback(endpoint, "994", message)))
            } else {
                val message = adManager.getStrings().translate("COMMON_SCREEN_lbl_something_wrong")
                scope.send(ErrorResult(cachedFallback(endpoint, "999", message)))
            }
            // The generic case is logged after the result is sent, using the raw start timestamp
            // rather than a value from requestTime.
            ApiHelper.logError(endpoint, timestamp.toLong(), CodeDescription("999", e.toString().trimIndent()), settings)
        }
    }

    // Codes 993 and 995 carry no readable body, so a local message is shown instead
    private fun errorMessage(code: String, body: String): String =
        if (code != "993" && code != "995") {
            // The message comes from the server's error body; a null message becomes an empty
            // string.
            adManager.getJson().decode(body, WrappedResponseError.serializer()).message.orEmpty()
        } else {
            adManager.getStrings().translate("Please Check your Internet")
        }

    // Builds a result from the cached response; decoding errors are passed on
    private fun cachedResult(endpoint: String, code: String, message: String): ApiResult<AdMobResponse> {
        // Reads the same NORMAL-mode cache entry as the offline branch; unlike cachedFallback, a
        // corrupt envelope or data string throws to the caller.
        val cached = adManager.getJson().decode(
            adManager.getCachedResponse(endpoint, "", ScreenMode.NORMAL),
            WrappedResultResponse.serializer()
        )
        val responseString = cached.responseString
        // Example: a cached responseString of three spaces is blank, so the result carries the
        // given code and message with null data.
        return if (responseString != null && !responseString.isBlank()) {
            val data = adManager.getJson()
                .decode(cached.responseString!!, AdMobResponse.serializer()) as AdMobResponse
            ApiResult(data, endpoint, code, message)
        } else {
            ApiResult<AdMobResponse>(null, endpoint, code, message)
        }
    }

    // Builds a result from the cached response; decoding errors end up in the result
    private fun cachedFallback(endpoint: String, code: String, message: String): ApiResult<AdMobResponse> {
        val cached = try {
            adManager.getJson().decode(
                adManager.getCachedResponse(endpoint, "", ScreenMode.NORMAL),
                WrappedResultResponse.serializer()
            )
        } catch (e: Exception) {
            // If the cached envelope cannot be decoded, the result keeps only the endpoint,
            // code and the message passed in.
            return ApiResult<AdMobResponse>(endpoint = endpoint, code = code, message = message)
        }
        return try {
            // Only null is checked here, so a blank or "null" cached string goes on to decoding;
            // any failure there replaces the message with the exception text while keeping the
            // code passed in.
            if (cached.responseString == null) {
                ApiResult<AdMobResponse>(endpoint = endpoint, code = code, message = message)
            } else {
                val data = adManager.getJson()
                    .decode(cached.responseString!!, AdMobResponse.serializer()) as AdMobResponse
                ApiResult(data, endpoint, code, message)
            }
        } catch (e: Exception) {
            ApiResult<AdMobResponse>(endpoint = endpoint, code = code, message = e.toString())
        }
    }
}
