/*
 * Fetches loyalty-point deals for the getDeals path and reports the outcome to a flow collector as
 * a SuccessResult or ErrorResult wrapping an ApiResult. The invoke method works through four
 * stages in order: an offline answer built from the cache, a cache hit whose stored timestamp is
 * still within its TTL, a config-driven canned response, and finally a signed, encrypted HTTPS
 * POST. Every stage shares one cache entry, looked up by path, sessionKey and ScreenMode.NORMAL.
 * That entry is read for fallbacks and rewritten only after a verified, non-empty server reply.
 * Network and parsing failures fall back to whatever deals the cache still holds, tagged with a
 * status code and a localized message.
 */
@file:OptIn(io.ktor.utils.io.InternalAPI::class)
package app.dailyreward

import app.debug.DebugText
import rewards2.GetDealsModel
import io.ktor.client.plugins.HttpRequestTimeoutException
import android.text.TextUtils
import app.settings.BaseRequest
import work.space.superapp.data.remote.dto.base.RequestHeaders
import kotlinx.coroutines.flow.FlowCollector
import hm.RequestBuilder
import im.RequestStatement
import io.ktor.http.takeFrom
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import lm.ContentTypes
import lm.HttpMethod
import lm.UrlProtocol
import loyaltypoints.GetDealsRequest
import work.space.superapp.data.remote.dto.daily_reward.response.loyaltypoints.GetDealsResponse
import app.crypto.CryptoUtil
import app.error.ErrorResult
import app.error.SuccessResult
import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.remote2.ApiResult
import app.remote2.CodeDescription
import app.remote2.DeviceInfo
import app.remote2.AppSession
import app.remote2.Environment2
import app.model.ErrorMessageResponse as ErrorBody
import app.remote2.WrappedResultResponse
import app.helpers.CommonHelpers
import io.ktor.util.reflect.TypeInfo
import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import kotlin.reflect.typeOf
import app.json.decode
import app.json.encode

/**
 * dealsRepository supplies the JSON codec, HTTP client, cache store, localizer, encryption and
 * response logging used below. requestContext both produces the request payload and has its header
 * model overwritten on every call.
 */
class GetDealsLambda(
    private val dealsRepository: ApiHelper,
    private val sessionKey: String,
    private val requestContext: GetDealsModel,
    private val urlBuilder: Environment2,
) {

    /**
     * Each early branch returns right after its emit, so a later stage runs only when every
     * earlier one produced no answer.
     */
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        // The same path string serves as the cache lookup key, the URL passed to resolveUrl, the
        // TTL lookup key and the tag for logs and analytics.
        val path = "3scale_loyalty_points/loyaltyPoints/vouchers/getDeals"
        val mode = ScreenMode.NORMAL

        // Result built from the cached response, used when a call fails
        fun cachedResult(code: String?, message: String?): ApiResult<GetDealsResponse> {
            // If reading or decoding the cache envelope fails for any reason, the result has null
            // data and keeps only the code; the message is dropped.
            val cachedOuter = try {
                val json = dealsRepository.json
                val cached = dealsRepository.getCachedResponse(path, sessionKey, mode)
                json.decode(cached, WrappedResultResponse.serializer())
            } catch (e: Exception) {
                return ApiResult<GetDealsResponse>(null, path, code, null)
            }
            // A null inner payload keeps both code and message. If decoding the payload throws,
            // the exception text replaces the message.
            return try {
                if (cachedOuter.responseString == null) {
                    ApiResult<GetDealsResponse>(null, path, code, message)
                } else {
                    val json = dealsRepository.json
                    val parsed = json.decode(
                        cachedOuter.responseString!!,
                        GetDealsResponse.serializer(),
                    ) as GetDealsResponse
                    ApiResult(parsed, path, code, message)
                }
            } catch (e: Exception) {
                ApiResult<GetDealsResponse>(null, path, code, e.toString())
            }
        }

        // Result carrying the cached deals, if any, together with the given code and message
        fun storedResult(code: String, message: String?): ApiResult<GetDealsResponse> {
            // Unlike cachedResult, nothing here is caught. A malformed cache entry throws out of
            // invoke's try block and ends in the generic catch, which emits code 999. A blank
            // stored string is handled the same way as a missing one.
            val json = dealsRepository.json
            val cached = dealsRepository.getCachedResponse(path, sessionKey, mode)
            val cachedOuter = json.decode(cached, WrappedResultResponse.serializer())
            val stored = cachedOuter.responseString
            return if (stored != null && !stored.isBlank()) {
                val parsed = dealsRepository.json.decode(
                    cachedOuter.responseString!!,
                    GetDealsResponse.serializer(),
                ) as GetDealsResponse
                ApiResult(parsed, path, code, message)
            } else {
                ApiResult<GetDealsResponse>(null, path, code, message)
            }
        }

        // When offline, the result always carries code 900 and the localized internet message,
        // whether or not cached deals exist. These decodes sit outside any try, so a corrupt cache
        // entry throws out of invoke.
        if (!AppUtils.isNetworkConnected(dealsRepository.context)) {
            val json = dealsRepository.json
            val cached = dealsRepository.getCachedResponse(path, sessionKey, mode)
            val outer = json.decode(cached, WrappedResultResponse.serializer())
            val body = outer.responseString
            val api: ApiResult<GetDealsResponse> =
                if (body != null && !body.isBlank()) {
                    val offlineJson = dealsRepository.json
                    val parsed = offlineJson.decode(
                        CommonHelpers.requireData(outer, offlineJson),
                        GetDealsResponse.serializer(),
                    ) as GetDealsResponse
                    ApiResult(
                        parsed,
                        path,
                        "900",
                        dealsRepository.localizer.getString("Please Check your Internet"),
                    )
                } else {
                    ApiResult<GetDealsResponse>(
                        null,
                        path,
                        "900",
                        dealsRepository.localizer.getString("Please Check your Internet"),
                    )
                }
            // Offline deals are delivered inside an ErrorResult, so consumers must read the data
            // from the error result to show them.
            collector.emit(ErrorResult(api))
            return
        }

        // The string "{}" is treated as meaning no cached entry. Any other value is decoded as the
        // wrapper envelope, outside any try.
        val cached = dealsRepository.getCachedResponse(path, sessionKey, mode)
        if (cached != "{}") {
            val outer = dealsRepository.json.decode(cached, WrappedResultResponse.serializer())
            var fresh = false
            val now = System.currentTimeMillis()
            // responseDesc holds the time the entry was written, in epoch milliseconds. Only a
            // non-empty, all-digit value is considered.
            if (outer.responseDesc?.isNotEmpty() == true
                && outer.responseDesc?.let { TextUtils.isDigitsOnly(it) } == true
            ) {
                val ts = outer.responseDesc?.toLongOrNull() ?: 0L
                if (ts != 0L) {
                    // Stamps of 0 and 1 never count as fresh. For example, if cacheTtlMillis
                    // returned 60000, an entry stamped 10000 would stay fresh until now passed
                    // 70000.
                    fresh = ts != 1L && now - ts <= cache.CoroutineLauncher.cacheTtlMillis(path, mode)
                }
            }
            // A fresh stamp alone is not enough: the body must be non-null and must decode. Stale
            // entries are decoded and then discarded, and the network call goes ahead.
            val body = outer.responseString
            if (body != null) {
                val parsed =
                    dealsRepository.json.decode(body, GetDealsResponse.serializer()) as GetDealsResponse
                DebugText.of("response_isFromCache")
                parsed.toString()
                DebugText.of("response_isFromCache")
                if (fresh) {
                    // Code 992 marks a result served without a network call.
                    val api = ApiResult(parsed, path, "992", null)
                    collector.emit(SuccessResult(api))
                    return
                }
            }
        }

        // When this config flag is true, no request is made. The emitted deals are decoded from an
        // empty JSON object and carry the same 992 code as a cache hit.
        if (AppUtils.isTrueConfig()) {
            val settings =
                dealsRepository.json.also { CommonHelpers.logPair("HUN_", "_HUN_") }
                    .decode("{}", GetDealsResponse.serializer()) as GetDealsResponse
            val api = ApiResult(settings, path, "992", null)
            collector.emit(SuccessResult(api))
            return
        }

        // The current time in milliseconds as a string. It feeds the signature, the request body,
        // response verification and error logs, and the generic catch parses it back to a Long.
        val requestId = System.currentTimeMillis().toString()
        try {
            val client = dealsRepository.client
            val request = RequestBuilder()
            request.method = HttpMethod.Post
            val url = request.url
            url.takeFrom(urlBuilder.resolveUrl(path))
            // HTTPS is forced regardless of the scheme that resolveUrl returned.
            url.protocol = UrlProtocol.HTTPS
            // The user_key header value is obtained at runtime from CryptoUtil.decrypt.
            request.headers.append(
                "user_key",
                CryptoUtil.decrypt("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy"),
            )
            val requestJson = dealsRepository.json
            // The payload is serialized before the header fields are filled. Those fields are then
            // refreshed from current device and session values, each trimmed, on every call.
            val body = requestContext.toPayload() as GetDealsRequest
            val serialized = requestJson.encode(GetDealsRequest.serializer(), body)
            requestContext.requestHeadersModel.language = DeviceInfo.language().trim()
            requestContext.requestHeadersModel.latitude = DeviceInfo.latitude().trim()
            requestContext.requestHeadersModel.deviceId = DeviceInfo.deviceId().trim()
            requestContext.requestHeadersModel.deviceModel = DeviceInfo.deviceModel().trim()
            requestContext.requestHeadersModel.osVersion = DeviceInfo.osVersion().trim()
            requestContext.requestHeadersModel.platform = DeviceInfo.platform().trim()
            requestContext.requestHeadersModel.primaryMsisdn = AppSession.getPrimaryMsisdn().trim()
            requestContext.requestHeadersModel.ipAddress = DeviceInfo.ipAddress().trim()
            requestContext.requestHeadersModel.appVersion = DeviceInfo.appVersion().trim()
            requestContext.requestHeadersModel.longitude = DeviceInfo.longitude().trim()
            requestContext.requestHeadersModel.channel = DeviceInfo.channel().trim()
            val headerJson = dealsRepository.json
            val header = requestContext.requestHeadersModel.toRequestModel()
            // The serialized payload and the header JSON are encrypted together. The signature is
            // then computed over the requestId and that encrypted string, and all three go into
            // BaseRequest.
            val raw =
                dealsRepository.encrypt(
                    serialized,
                    headerJson.encode(RequestHeaders.serializer(), header),
                )
            val hash = ApiHelper.computeSignature(requestId, raw)
            request.body = BaseRequest(hash, raw, requestId)
            // If typeOf throws, a null reified type is passed; TypeInfo still carries the class.
            val requestType = try {
                typeOf<BaseRequest>()
            } catch (e: Throwable) {
                null
            }
            request.bodyType = TypeInfo(BaseRequest::class, requestType)
            request.contentType(ContentTypes.applicationJson())
            val response = RequestStatement(request, client).execute()
            val call = response.call
            val stringType = try {
                typeOf<String>()
            } catch (e: Throwable) {
                null
            }
            // The body is read as a String before the status is checked, so both the error and
            // success paths parse the same text, and it is logged first.
            val responseBody = call.bodyNullable(TypeInfo(String::class, stringType)) as String
            DebugText.of("response_")
            dealsRepository.logApiResponse(responseBody, path, requestId, response, requestContext)
            // For a non-2xx reply, the HTTP status number becomes the code; for example, a 500
            // yields "500". The message is decoded from an ErrorBody unless the code is 993 or
            // 995. If that decode fails, control goes to the generic catch.
            if (!response.status.isSuccess()) {
                val codeStr = response.status.value.toString()
                val isError = codeStr == "993"
                val message =
                    if (!isError && codeStr != "995") {
                        dealsRepository.json.decode(responseBody, ErrorBody.serializer()).message
                    } else {
                        dealsRepository.localizer.getString("Please Check your Internet")
                    }
                collector.emit(ErrorResult(storedResult(codeStr, message)))
                return
            }

            val outer = dealsRepository.json.decode(responseBody, WrappedResultResponse.serializer())
            val api: ApiResult<GetDealsResponse> =
                when (ApiHelper.verifyResponse(outer, requestId).ordinal) {
                    0 ->
                        try {
                            val data = outer.responseString
                            if (data != null) {
                                // The literal text "null" (in any case), a blank payload and a
                                // missing payload all fall back to the cache. The server code is
                                // kept, or "508" is used when it is absent.
                                if (data.lowercase(Locale.ENGLISH) == "null") {
                                    cachedResult(outer.responseCode ?: "508", outer.responseMessage ?: "")
                                } else if (data.isBlank()) {
                                    cachedResult(outer.responseCode ?: "508", outer.responseMessage ?: "")
                                } else {
                                    // Only a verified, non-empty payload is cached. The whole
                                    // envelope string is stored, matching the format that every
                                    // cache read above decodes.
                                    val slot = ApiHelper.cacheTarget(path, sessionKey)
                                    if (slot.isSecure) {
                                        dealsRepository.cache.putSecure(slot.key, responseBody)
                                    } else {
                                        dealsRepository.cache.put(slot.key, responseBody)
                                    }
                                    val parsed = dealsRepository.json.decode(
                                        data,
                                        GetDealsResponse.serializer(),
                                    ) as GetDealsResponse
                                    ApiResult(parsed, path, outer.responseCode, outer.responseMessage)
                                }
                            } else {
                                cachedResult(outer.responseCode ?: "508", outer.responseMessage ?: "")
                            }
                        } catch (e: Exception) {
                            e.toString()
                            DebugText.of("catch_", "Verified")
                            cachedResult(outer.responseCode ?: "508", outer.responseMessage ?: "")
                        }
                    // Failed verification is reported to analytics and answered with any stored
                    // deals under code 993.
                    1 -> {
                        DebugText.of("NotVerified_")
                        AnalyticsTracker.track(path)
                        val message =
                            if ("993" != "993" && "993" != "995") {
                                dealsRepository.json.decode("", ErrorBody.serializer()).message
                            } else {
                                dealsRepository.localizer.getString("Please Check your Internet")
                            }
                        storedResult("993", message)
                    }
                    // This outcome returns any stored deals under code 995, with the localized
                    // internet message.
                    2 -> {
                        val isError = "995" == "993"
                        val message =
                            if (!isError && "995" != "995") {
                                dealsRepository.json.decode("", ErrorBody.serializer()).message
                            } else {
                                dealsRepository.localizer.getString("Please Check your Internet")
                            }
                        storedResult("995", message)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            // All three verification outcomes, including the 993, 995 and cache-fallback results,
            // are emitted as SuccessResult. Callers tell them apart by the code.
            collector.emit(SuccessResult(api))
        } catch (e: HttpRequestTimeoutException) {
            val id = CommonHelpers.requestTime(e, "catch_", "HttpRequestTimeoutException", requestId)
            ApiHelper.logApiError(path, id, CodeDescription("994", e.toString().trimIndent()), requestContext)
            val str = dealsRepository.localizer.getString("COMMON_SCREEN_lbl_something_wrong")
            collector.emit(ErrorResult(cachedResult("994", str)))
        } catch (e: ConnectException) {
            val id = CommonHelpers.requestTime(e, "catch_", "Connection", requestId)
            ApiHelper.logApiError(path, id, CodeDescription("900", e.toString().trimIndent()), requestContext)
            val str = dealsRepository.localizer.getString("COMMON_SCREEN_lbl_something_wrong")
            collector.emit(ErrorResult(cachedResult("994", str)))
        } catch (e: SocketTimeoutException) {
            val id = CommonHelpers.requestTime(e, "catch_", "SocketTimeoutException", requestId)
            ApiHelper.logApiError(path, id, CodeDescription("994", e.toString().trimIndent()), requestContext)
            val str = dealsRepository.localizer.getString("COMMON_SCREEN_lbl_something_wrong")
            collector.emit(ErrorResult(cachedResult("994", str)))
        } catch (e: Exception) {
            val message = CommonHelpers.exceptionMessage(e, "catch_", "Exception")
            if (message != null && message.contains("504 Gateway", true)
                && path == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                val str = dealsRepository.localizer.getString("COMMON_SCREEN_lbl_something_wrong")
                collector.emit(ErrorResult(cachedResult("994", str)))
            } else {
                val str = dealsRepository.localizer.getString("COMMON_SCREEN_lbl_something_wrong")
                collector.emit(ErrorResult(cachedResult("999", str)))
            }
            // requestId came from currentTimeMillis, so it parses back to a Long.
            val id = requestId.toLong()
            ApiHelper.logApiError(path, id, CodeDescription("999", e.toString().trimIndent()), requestContext)
        }
    }
}
