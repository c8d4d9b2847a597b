/*
 * Fetches a notification count with a signed POST and emits the outcome to a flow collector as a
 * SuccessResult or ErrorResult wrapping a WrappedResponse. Before any request, it checks
 * connectivity and a config switch, and either one can end the call early. The request body joins
 * the encoded store request model with session header values and is signed with the start
 * timestamp, which also serves as the request hash. Verified replies are decoded, cached and
 * returned. Failures, unverified replies and exceptions fall back to the last cached entry through
 * cachedFallback or verifiedFailure. Codes such as 900, 993, 994, 995 and 999 are attached on
 * those paths.
 */
package app.dashboard.usage

import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.remote2.VerificationState
import app.crypto.CryptoUtil
import app.helpers.CommonHelpers
import app.json.decode
import app.json.encode
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.FlowCollector
import app.debug.DebugText
import app.notificationcount.NotificationCountResponse
import app.empty.AmountListRequest
import app.remote2.AppSession
import app.remote2.CodeDescription
import app.remote2.Environment2
import app.remote2.WrappedResponse
import app.remote2.WrappedResponseError
import app.remote2.WrappedResultResponse
import app.settings.BaseRequest
import work.space.superapp.data.remote.dto.base.RequestHeaders
import app.error.ErrorResult
import app.error.SuccessResult
import app.session5.EmptyModel
import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale

/**
 * helper supplies JSON, the HTTP client, the cache, logging and translation. store provides the
 * request model and the requestHeadersModel, which load overwrites on every request. endpoints
 * turns the path into a full URL.
 */
class NotificationCountLoader(
    private val helper: ApiHelper,
    private val store: EmptyModel,
    private val endpoints: Environment2
) {

    suspend fun load(collector: FlowCollector<Any?>) {
        // The same path string builds the URL, keys the cache reads and writes, and is set as the
        // endpoint of every WrappedResponse this class returns.
        val endpoint = "3scale_notification/notification/notificationCount"

        // Offline branch: the cached wrapper is decoded outside any try, so a cache that does not
        // decode throws out of load instead of emitting.
        if (!AppUtils.isNetworkConnected(helper.getContext())) {
            val noNetMessage = helper.getTracker().translate("Please Check your Internet")
            val json = helper.getJson()
            var r: WrappedResponse<NotificationCountResponse?>
            val decode = json.decode(
                helper.getCachedResponse(endpoint, "", ScreenMode.NORMAL),
                WrappedResultResponse.serializer()
            )
            // Cached data is used only when responseString is non-null and non-blank. Otherwise
            // the result has null data. Either way the code is "900" with the translated
            // connectivity message.
            if (decode.responseString?.isNotBlank() == true) {
                val json2 = helper.getJson()
                val decodedData =
                    json2.decode(CommonHelpers.requireData(decode, json2), NotificationCountResponse.serializer())
                r = WrappedResponse(decodedData, endpoint, "900", noNetMessage)
            } else {
                r = WrappedResponse<NotificationCountResponse?>(null, endpoint, "900", noNetMessage)
            }
            collector.emit(ErrorResult(r))
            return
        }
        // Short-circuit without a request: emits an empty response
        if (AppUtils.isTrueConfig()) {
            // The payload is decoded from an empty JSON object, so every field of
            // NotificationCountResponse takes its default, and the result is emitted as a success
            // with code "992".
            val decodedData = helper.getJson().also { CommonHelpers.logPair("HUN_", "_HUN_") }
                .decode("{}", NotificationCountResponse.serializer())
            val r = WrappedResponse<NotificationCountResponse?>(
                data = decodedData,
                endpoint = endpoint,
                code = "992"
            )
            collector.emit(SuccessResult(r))
            return
        }
        val timestamp = System.currentTimeMillis()
        // The start time as a string is the request hash. It signs the body, is checked again by
        // verifyResponse, and is parsed back to a Long in the generic catch.
        val requestHash = timestamp.toString()

        // Falls back to the last cached response for this endpoint
        fun cachedFallback(code: String, message: String): WrappedResponse<NotificationCountResponse?> {
            val decode = try {
                helper.getJson().decode(
                    helper.getCachedResponse(endpoint, "", ScreenMode.NORMAL),
                    WrappedResultResponse.serializer()
                )
            } catch (e: Exception) {
                // If the cached wrapper itself cannot be decoded, the result carries endpoint, code
                // and the given message.
                return WrappedResponse<NotificationCountResponse?>(endpoint = endpoint, code = code, message = message)
            }
            // A null responseString gives no data with the given code and message. A blank or
            // malformed one throws on decode and yields no data, with the exception text replacing
            // the given message.
            return try {
                if (decode.responseString == null) {
                    WrappedResponse<NotificationCountResponse?>(endpoint = endpoint, code = code, message = message)
                } else {
                    val decodedData = helper.getJson()
                        .decode(decode.responseString!!, NotificationCountResponse.serializer())
                    WrappedResponse(decodedData, endpoint, code, message)
                }
            } catch (e: Exception) {
                val exceptionMessage = e.toString()
                WrappedResponse<NotificationCountResponse?>(endpoint = endpoint, code = code, message = exceptionMessage)
            }
        }
        try {

            // The body, signature and headers are all built inside the request builder, so they
            // are recomputed for each call.
            val client = helper.getHttpClient()
            val response = client.request {
                method = HttpMethod.Post
                url {
                    // resolveUrl gives the whole URL (base and path); it was assigned to host, which takes a host name only.
                    takeFrom(endpoints.resolveUrl(endpoint))
                    // Setting the protocol after takeFrom forces HTTPS whatever scheme the
                    // resolved URL carried.
                    protocol = URLProtocol.HTTPS
                }
                headers {
                    append(
                        "user_key",
                        CryptoUtil.decrypt("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy")
                    )
                }
                val reqResponse = helper.getJson().encode(
                    AmountListRequest.serializer(),
                    store.toRequestModel()
                )
                // Each session value is trimmed and written into the store before the headers are
                // encoded below. The encoded headers therefore reflect the current session, and
                // the store keeps these values after the call.
                store.requestHeadersModel.primaryMsisdn = AppSession.getPrimaryMsisdn().trim().toString()
                store.requestHeadersModel.secondaryMsisdn = AppSession.getSecondaryMsisdn().trim().toString()
                store.requestHeadersModel.isGuest = AppSession.getIsGuest().trim().toString()
                store.requestHeadersModel.language = AppSession.getSavedLanguage().trim().toString()
                store.requestHeadersModel.subscriberType = AppSession.getSubscriberType().trim().toString()
                store.requestHeadersModel.token = AppSession.getToken().trim().toString()
                store.requestHeadersModel.subToken = AppSession.getSubToken().trim().toString()
                store.requestHeadersModel.network = AppSession.getNetwork().trim().toString()
                store.requestHeadersModel.csvSegmentIds = AppSession.getCsvSegmentIds().trim().toString()
                store.requestHeadersModel.segmentIds = AppSession.getSegmentIds().trim().toString()
                store.requestHeadersModel.fcmId = AppSession.getFcmId().trim().toString()
                val reqHeaders = helper.getJson().encode(
                    RequestHeaders.serializer(),
                    store.requestHeadersModel.toRequestModel()
                )
                val body = helper.buildRequestBody(reqResponse, reqHeaders)
                // The signature covers the combined body together with requestHash. BaseRequest
                // sends all three so the same hash can be matched against the reply.
                val signature = ApiHelper.computeSignature(requestHash, body)
                val wReq = BaseRequest(signature, body, requestHash)
                setBody(wReq)
                contentType(ContentType.Application.Json)
            }
            // The body is read as text before the status check so it can be logged and, on
            // failure, decoded for an error message.
            val string = response.body<String>()
            DebugText.of("response_")
            helper.logApiResponse(string, endpoint, requestHash, response, store)
            if (!response.status.isSuccess()) {
                val statusCode = response.status.value.toString()
                // For any other status, the message is the error field of a WrappedResponseError,
                // or null when the body does not decode. For example, a 500 with a plain-text body
                // gives code "500" and a null message.
                val str2 = if (statusCode == "993" || statusCode == "995") {
                    helper.getTracker().translate("Please Check your Internet")
                } else {
                    runCatching { helper.getJson().decode(string, WrappedResponseError.serializer()).error }.getOrNull()
                }
                val json2 = helper.getJson()
                val r: WrappedResponse<NotificationCountResponse?>
                val decode = json2.decode(
                    helper.getCachedResponse(
                        endpoint,
                        "",
                        ScreenMode.NORMAL
                    ), WrappedResultResponse.serializer()
                )
                // This is true only for a non-null, non-blank responseString, which matches the
                // offline branch. An undecodable cache entry throws here and is caught below as
                // code 999.
                if (decode.responseString?.isBlank() == false) {
                    r = WrappedResponse(
                        helper.getJson().decode(decode.responseString!!, NotificationCountResponse.serializer()),
                        endpoint,
                        statusCode,
                        str2
                    )
                } else {
                    r = WrappedResponse<NotificationCountResponse?>(null, endpoint, statusCode, str2)
                }
                collector.emit(ErrorResult(r))
                return
            }

            val wrappedResponse: WrappedResultResponse =
                helper.getJson().decode(string, WrappedResultResponse.serializer())
            // The reply is verified against the same hash that signed the request. All three
            // outcomes are later emitted as SuccessResult, including the 993 and 995 cache
            // fallbacks.
            val wrapped: WrappedResponse<NotificationCountResponse?> = when (ApiHelper.verifyResponse(wrappedResponse, requestHash)) {
                VerificationState.NotVerified -> {
                    DebugText.of("NotVerified_")
                    AnalyticsTracker.track(endpoint)
                    val resultString = helper.getTracker().translate("Please Check your Internet")
                    verifiedFailure(endpoint, "993", resultString)
                }
                VerificationState.ResponseIsEmpty -> verifiedFailure(endpoint, "995",
                    helper.getTracker().translate("Please Check your Internet")
                )
                VerificationState.Verified -> try {
                    val responseString = wrappedResponse.responseString
                    // The check ignores case, so "null", "NULL" and "Null" all count as missing.
                    // The reply's own statusCode is kept, defaulting to "508".
                    if (responseString == null ||
                        responseString.lowercase(Locale.ENGLISH) == "null" ||
                        responseString.isBlank()
                    ) {
                        cachedFallback(wrappedResponse.statusCode ?: "508", wrappedResponse.responseMessage ?: "")
                    } else {
                        // The whole raw reply is cached, wrapper included, because every cache
                        // reader decodes WrappedResultResponse first and then its responseString.
                        // The payload is decoded before the cache is written. If the decode throws,
                        // cachedFallback reads the previously saved entry.
                        val decodedResponse =
                            helper.getJson().decode(responseString, NotificationCountResponse.serializer())
                        // The key comes from the same endpoint and empty argument that
                        // getCachedResponse reads with. isLocal picks putString or save as the
                        // store for the raw reply.
                        val composeCacheKey = ApiHelper.buildCacheKey(endpoint, "")

                        val isCompose = composeCacheKey.isLocal
                        if (isCompose) {
                            helper.getCache().putString(composeCacheKey.key, string)
                        } else {
                            helper.getCache().save(composeCacheKey.key, string)
                        }
                        val successResponse = WrappedResponse<NotificationCountResponse?>(
                            decodedResponse,
                            endpoint,
                            wrappedResponse.statusCode,
                            wrappedResponse.responseMessage
                        )
                        successResponse
                    }
                } catch (e: Exception) {
                    e.toString()
                    DebugText.of("catch_", "Verified")
                    cachedFallback(wrappedResponse.statusCode ?: "508", wrappedResponse.responseMessage ?: "")
                }
            }
            collector.emit(SuccessResult(wrapped))
            return
        } catch (e: HttpRequestTimeoutException) {
            // The value from requestTime is logged as the elapsed time. Both this timeout and the
            // SocketTimeoutException below log and emit code 994.
            val indexOf = CommonHelpers.requestTime(e, "catch_", "HttpRequestTimeoutException", requestHash)
            val calculatedElapsedTime = indexOf
            val codeDescription = CodeDescription("994", e.toString().trimIndent())
            ApiHelper.logApiCall(endpoint, calculatedElapsedTime, codeDescription, store)
            val errorMessage = helper.getTracker().translate("COMMON_SCREEN_lbl_something_wrong")
            collector.emit(ErrorResult(cachedFallback("994", errorMessage)))
        } catch (e: ConnectException) {
            val indexOf = CommonHelpers.requestTime(e, "catch_", "Connection", requestHash)
            val calculatedElapsedTime = indexOf
            // A connection failure is logged with code 900, while the emitted result carries 994.
            val codeDescription = CodeDescription("900", e.toString().trimIndent())
            ApiHelper.logApiCall(endpoint, calculatedElapsedTime, codeDescription, store)
            val errorMessage = helper.getTracker().translate("COMMON_SCREEN_lbl_something_wrong")
            collector.emit(ErrorResult(cachedFallback("994", errorMessage)))
        } catch (e: SocketTimeoutException) {
            val indexOf = CommonHelpers.requestTime(e, "catch_", "SocketTimeoutException", requestHash)
            val calculatedElapsedTime = indexOf
            val codeDescription = CodeDescription("994", e.toString().trimIndent())
            ApiHelper.logApiCall(endpoint, calculatedElapsedTime, codeDescription, store)
            val errorMessage = helper.getTracker().translate("COMMON_SCREEN_lbl_something_wrong")
            collector.emit(ErrorResult(cachedFallback("994", errorMessage)))
        } catch (e: Exception) {
            // This catches everything else, including cache decode failures from the non-success
            // and verification paths. Only a message containing "504 Gateway", together with an
            // endpoint match, gives 994; any other case gives 999.
            val debugMessage = CommonHelpers.exceptionMessage(e, "catch_", "Exception")
            if (debugMessage != null && debugMessage.contains("504 Gateway", ignoreCase = true) &&
                endpoint == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                val errorMessage = helper.getTracker().translate("COMMON_SCREEN_lbl_something_wrong")
                collector.emit(ErrorResult(cachedFallback("994", errorMessage)))
            } else {
                val errorMessage = helper.getTracker().translate("COMMON_SCREEN_lbl_something_wrong")
                collector.emit(ErrorResult(cachedFallback("999", errorMessage)))
            }
            // The value logged here is the parsed start timestamp; logApiCall works out the
            // elapsed time from it.
            val calculatedElapsedTime = requestHash.toLong()
            val codeDescription = CodeDescription("999", e.toString().trimIndent())
            ApiHelper.logApiCall(endpoint, calculatedElapsedTime, codeDescription, store)
        }
    }

    /**
     * This resolves the 993 and 995 verification outcomes. It builds the result the same way as
     * the offline branch but decodes responseString directly. An undecodable cache entry throws
     * into load's generic catch and is emitted as a 999 ErrorResult.
     */
    private fun verifiedFailure(
        endpoint: String,
        network: String,
        networkMessage: String
    ): WrappedResponse<NotificationCountResponse?> {
        val decode = helper.getJson().decode(
            helper.getCachedResponse(endpoint, "", ScreenMode.NORMAL),
            WrappedResultResponse.serializer()
        )
        val nullableResponse = decode.responseString
        return if (nullableResponse?.isNotBlank() == true) {
            WrappedResponse(
                helper.getJson().decode(
                    decode.responseString!!,
                    NotificationCountResponse.serializer()
                ), endpoint, network, networkMessage
            )
        } else {
            WrappedResponse<NotificationCountResponse?>(null, endpoint, network, networkMessage)
        }
    }

}
