/*
 * Fetches order-tracking data for one model with a signed HTTPS POST and sends Success or Error
 * results into the producer scope. With no network it answers at once from the cached response
 * with code 900. Otherwise one timestamp, taken before the call, signs the request body, tags the
 * call log and later verifies the response. A verified response with non-blank data is cached and
 * decoded. Any other outcome (unverified, empty data, non-success status or thrown exception) is
 * wrapped around whatever cached order data can be read, tagged with a status or error code.
 */
package app.shop.order

import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.crypto.CryptoUtil
import app.debug.DebugText
import app.helpers.CommonHelpers
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.takeFrom
import kotlinx.coroutines.channels.ProducerScope
import shop.models.TrackOrderModel
import app.settings.BaseRequest
import work.space.superapp.data.remote.dto.base.RequestHeaders
import app.remote2.AppSession
import app.remote2.CodeDescription
import app.remote2.Environment2
import app.remote2.WrappedResponseError
import app.remote2.WrappedResponse
import app.remote2.WrappedResultResponse
import app.shop.request.TrackOrderRequest
import work.space.superapp.config.constants.BaseResult.Error as ErrorResult
import work.space.superapp.config.constants.BaseResult.Success as SuccessResult
import work.space.superapp.data.remote.dto.shop.track_order.TrackOrderResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale

/**
 * Holds no state of its own between calls; each invoke reads the session and the cache, and writes
 * into the injected model's header fields.
 */
class TrackOrderLambda(
    private val apiHelper: ApiHelper,
    private val model: TrackOrderModel,
    private val environment: Environment2
) {
    /**
     * Each result goes to the caller through scope.send, so a caller waiting for a reply must keep
     * the channel open until invoke returns.
     */
    suspend operator fun invoke(scope: ProducerScope<Any>) {
        // The same relative path serves as the request URL, the cache lookup key and the endpoint
        // recorded in every WrappedResponse.
        val path = "3scale_shop/shop/order/trackById"
        val channelMode = ScreenMode.NORMAL

        // Offline check
        if (!AppUtils.isNetworkConnected(apiHelper.context)) {
            // A missing or undecodable cache entry here is treated as having no cached data.
            val localData = try {
                // The empty second argument matches the one passed to buildCacheKey when a
                // response is stored, so the lookup reads the entry written on the last verified
                // success.
                val cachedJson = apiHelper.getCachedResponse(path, "", channelMode)
                apiHelper.json.decodeFromString(
                    WrappedResultResponse.serializer(),
                    cachedJson
                )
            } catch (e: Exception) {
                null
            }
            // data carries the inner order JSON as a string. Code 900 is reported whether or not
            // cached data could be attached.
            val wrapped = localData?.data
                ?.takeIf { code -> !code.isBlank() }
                ?.let { localJsonString ->
                    val result =
                        apiHelper.json.decodeFromString(
                            TrackOrderResponse.serializer(),
                            localJsonString
                        )
                    // Decoding the inner JSON here sits outside any try, so a malformed cached
                    // order propagates out of invoke without sending a result.
                    WrappedResponse(
                        data = result,
                        endpoint = path,
                        code = "900",
                        message = apiHelper.getStrings().getLabel("Please Check your Internet")
                    )
                } ?: WrappedResponse(
                data = null,
                endpoint = path,
                code = "900",
                message = apiHelper.getStrings().getLabel("Please Check your Internet")
            )

            scope.send(ErrorResult(wrapped))
            return
        }

        // Trace log when enabled
        if (AppUtils.isTrueConfig()) {
            CommonHelpers.logPair("HUN_", "_Skip_")
        }

        // Request timestamp, also used for the signature and the call log
        val requestedAt = System.currentTimeMillis().toString()


        // Every failure below, including failures in resolveMessage or cachedOrEmpty, lands in one
        // of the catch blocks and ends in emitFallback.
        try {
            val client = apiHelper.getHttpClient()

            val response: HttpResponse = client.post {
                url.takeFrom(environment.resolveUrl(path))
                // The scheme is forced to HTTPS whatever resolveUrl returned.
                url.protocol = URLProtocol.HTTPS

                headers {
                    append(
                        "user_key",
                        CryptoUtil.decryptTrimmed("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy")
                    )
                }

                // The request body is encoded before the header fields below are rewritten from
                // the session.
                val requestJson = apiHelper.json.encodeToString(
                    TrackOrderRequest.serializer(),
                    model.toRequest() as TrackOrderRequest
                )

                // The header model is updated in place from AppSession, trimmed, before it is
                // encoded, so the sent headers reflect the current session and not any earlier
                // value.
                model.requestHeadersModel.appVersion = model.requestHeadersModel.appVersion.trim()
                model.requestHeadersModel.channel = model.requestHeadersModel.channel.trim()
                model.requestHeadersModel.deviceId = AppSession.deviceId.trim()
                model.requestHeadersModel.fcmId = AppSession.fcmId.trim()
                model.requestHeadersModel.primaryMsisdn = AppSession.primaryMsisdn.trim()
                model.requestHeadersModel.secondaryMsisdn = AppSession.secondaryMsisdn.trim()
                model.requestHeadersModel.token = AppSession.token.trim()
                model.requestHeadersModel.subToken = AppSession.subToken.trim()
                model.requestHeadersModel.isGuest = AppSession.isGuest.trim()
                model.requestHeadersModel.segmentIds = AppSession.segmentIds.trim()
                model.requestHeadersModel.csvSegmentIds = AppSession.csvSegmentIds.trim()
                val requestHeaders =
                    apiHelper.json.encodeToString(RequestHeaders.serializer(), model.requestHeadersModel.toRequestModel())
                val finalBody = apiHelper.buildRequestBody(requestJson, requestHeaders)
                // The signature covers the timestamp and the combined body, so both must be final
                // before this call and must be sent unchanged in BaseRequest.
                val hash = ApiHelper.computeSignature(requestedAt, finalBody)

                setBody(BaseRequest(hash, finalBody, requestedAt))
                contentType(ContentType.Application.Json)
            }

            // The body is read as plain text so it can be logged and cached exactly as received.
            val responseBody: String = response.body()


            // Logging Response
            DebugText.of("response_")
            apiHelper.logApiResponse(responseBody, path, requestedAt, response, model)

            if (response.status.isSuccess()) {
                val result =
                    apiHelper.json.decodeFromString(WrappedResultResponse.serializer(), responseBody)
                // Branches on the verification outcome of the response
                var data = when (ApiHelper.verifyResponse(result, requestedAt).ordinal) {
                    // Only ordinal 0 stores the response. Data that is null, blank or the text
                    // null in any letter case (for example NULL becomes null) falls back to the
                    // cache, with code 508 when the response has none.
                    0 -> try {
                        val localJson = result.data
                        if (localJson != null) {
                            if (localJson.lowercase(Locale.ENGLISH) == "null") {
                                cachedFallback(path, result.code ?: "508", result.message ?: "")
                            } else if (localJson.isBlank()) {
                                cachedFallback(path, result.code ?: "508", result.message ?: "")
                            } else {
                                // The raw response body is cached, not just the inner data, so
                                // later reads decode it again as WrappedResultResponse.
                                val slot = ApiHelper.buildCacheKey(path, "")
                                if (slot.isLocal) {
                                    apiHelper.getCache().putString(slot.key, responseBody)
                                } else {
                                    apiHelper.getCache().putLocalString(slot.key, responseBody)
                                }
                                WrappedResponse(
                                    apiHelper.json.decodeFromString(TrackOrderResponse.serializer(), localJson),
                                    path, result.code, result.message
                                )
                            }
                        } else {
                            cachedFallback(path, result.code ?: "508", result.message ?: "")
                        }
                    } catch (e: Exception) {
                        e.toString()
                        DebugText.of("catch_", "Verified")
                        // A failed inner decode or cache write still yields a result: the cached
                        // order, if readable, under the response code or 508.
                        cachedFallback(path, result.code ?: "508", result.message ?: "")
                    }

                    1 -> {
                        DebugText.of("NotVerified_")
                        AnalyticsTracker.track(path)
                        // Unverified responses discard the server data and report code 993 with
                        // whatever the cache holds.
                        cachedOrEmpty(path, "993", resolveMessage("993", ""))
                    }

                    2 -> cachedOrEmpty(path, "995", resolveMessage("995", ""))

                    else -> throw NoWhenBranchMatchedException()
                }
                // All three verification outcomes are sent as SuccessResult, including the 993 and
                // 995 cases whose data comes from the cache.
                scope.send(SuccessResult(data))
            } else {
                // For example a 404 status gives code 404 and the message read from the error
                // field of the body; if the body is not that JSON shape, decoding throws and the
                // general handler sends code 999 instead.
                val responseCode = response.status.value.toString()
                val message = resolveMessage(responseCode, responseBody)
                var data = cachedOrEmpty(path, responseCode, message)
                scope.send(ErrorResult(data))
            }

        } catch (e: HttpRequestTimeoutException) {
            // The HttpRequestTimeoutException, ConnectException and SocketTimeoutException
            // handlers all send code 994 with the generic error text.
            val responseTime = CommonHelpers.requestTime(e, "catch_", "HttpRequestTimeoutException", requestedAt)
            ApiHelper.logApiCall(
                path,
                responseTime,
                CodeDescription("994", ao.l.t1(e.toString())),
                model
            )

            emitFallback(
                scope,
                path,
                "994"
            )
        } catch (e: ConnectException) {
            val responseTime = CommonHelpers.requestTime(e, "catch_", "Connection", requestedAt)
            ApiHelper.logApiCall(
                path,
                responseTime,
                CodeDescription("900", ao.l.t1(e.toString())),
                model
            )
            emitFallback(
                scope,
                path,
                "994"
            )
        } catch (e: SocketTimeoutException) {
            val responseTime = CommonHelpers.requestTime(e, "catch_", "SocketTimeoutException", requestedAt)
            ApiHelper.logApiCall(
                path,
                responseTime,
                CodeDescription("994", ao.l.t1(e.toString())),
                model
            )
            emitFallback(
                scope,
                path,
                "994"
            )
        } catch (e: Exception) {
            val messageError = CommonHelpers.exceptionMessage(e, "catch_", "Exception")
            if (messageError != null && messageError.contains("504 Gateway", true)
                && path == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                emitFallback(
                    scope,
                    path,
                    "994"
                )
            } else {
                // Any other exception is sent as code 999 before it is logged.
                emitFallback(
                    scope,
                    path,
                    "999"
                )
            }

            ApiHelper.logApiCall(
                path,
                requestedAt.toLong(),
                CodeDescription("999", ao.l.t1(e.toString())),
                model
            )
        }
    }

    // Error text for a failed call: codes 993 and 995 use the connectivity text,
    // any other code takes the message from the response body
    private fun resolveMessage(code: String, body: String): String? =
        if (code != "993" && code != "995") {
            // Throws when the body is not a WrappedResponseError, and the exception reaches the
            // caller's catch blocks.
            apiHelper.json.decodeFromString(WrappedResponseError.serializer(), body).error
        } else {
            apiHelper.getStrings().getLabel("Please Check your Internet")
        }

    // Wraps the cached order data when it is present and not blank
    private fun cachedOrEmpty(
        path: String,
        code: String?,
        message: String?
    ): WrappedResponse<TrackOrderResponse> {
        // Neither reading nor decoding the cache is caught here, so a missing or malformed entry
        // propagates to invoke's general Exception handler.
        val cached = apiHelper.json.decodeFromString(
            WrappedResultResponse.serializer(),
            apiHelper.getCachedResponse(path, "", ScreenMode.NORMAL)
        )
        // Blank cached data is treated like missing data: the result keeps the code and message
        // but has no order.
        return if (!cached.data.isNullOrBlank()) {
            WrappedResponse(
                apiHelper.json.decodeFromString(TrackOrderResponse.serializer(), cached.data!!),
                path, code, message
            )
        } else {
            WrappedResponse<TrackOrderResponse>(null, path, code, message)
        }
    }

    // Wraps the cached order data if it can be read; read errors end up in the result
    private fun cachedFallback(
        path: String,
        code: String?,
        message: String?
    ): WrappedResponse<TrackOrderResponse> {
        // Unlike cachedOrEmpty, this helper never throws for cache problems; each failure still
        // yields a WrappedResponse carrying the given code.
        val cached = try {
            apiHelper.json.decodeFromString(
                WrappedResultResponse.serializer(),
                apiHelper.getCachedResponse(path, "", ScreenMode.NORMAL)
            )
        } catch (e: Exception) {
            // An unreadable cache entry returns only the endpoint and code, dropping the message.
            return WrappedResponse(endpoint = path, code = code)
        }
        return try {
            // Only null data is checked here; blank data goes to the decode below and, on failure,
            // ends in the catch.
            if (cached.data == null) {
                WrappedResponse(endpoint = path, code = code, message = message)
            } else {
                WrappedResponse(
                    data = apiHelper.json.decodeFromString(
                        TrackOrderResponse.serializer(),
                        cached.data!!
                    ),
                    endpoint = path,
                    code = code,
                    message = message
                )
            }
        } catch (e: Exception) {
            // A failed decode of the cached order replaces the message with the exception text but
            // keeps the code.
            WrappedResponse(endpoint = path, code = code, message = e.toString())
        }
    }


    /**
     * Sends the cached order, if any, as an ErrorResult under the given code, always with the
     * generic something-wrong label as its message.
     */
    private suspend fun emitFallback(
        scope: ProducerScope<Any>,
        path: String,
        code: String
    ) {
        val fallbackMessage = apiHelper.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
        val wrapped = cachedFallback(path, code, fallbackMessage)
        scope.send(ErrorResult(wrapped))
    }
}
