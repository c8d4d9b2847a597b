package app.shop.order

import access.AccessPolicy
import access.VerificationHandler
import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.config.ScreenUtils
import crypto.decryptTrimmed
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.path
import kotlinx.coroutines.channels.ProducerScope
import app.logger.TypedBase
import shop.models.TrackOrderModel
import app.settings.BaseRequest
import app.settings.RequestHeaders
import remote.AppUtilsHeaders
import app.remote2.CodeDescription
import app.remote2.Environment2
import remote.ErrorMessageResponse
import app.remote2.WrappedResponse
import app.remote2.WrappedResultResponse
import app.shop.request.TrackOrderRequest
import result.ErrorResult
import result.SuccessResult
import track_order.TrackOrderResponse
import util.describeError
import util.logConnectFailure
import util.logInfo
import util.logRequestTimeout
import util.logSocketTimeout
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale

/**
 * Runs one track-by-id call and reports the outcome through the producer scope. It reads the cache
 * when offline, on fallbacks and after exceptions, and writes the cache on a verified response.
 */
class TrackOrderLambda(
    private val apiHelper: ApiHelper,
    private val model: TrackOrderModel,
    private val environment: Environment2
) {
    suspend operator fun invoke(scope: ProducerScope<Any>) {
        val path = "3scale_shop/shop/order/trackById"
        val channelMode = ScreenMode.NORMAL

        // Offline check
        if (!AccessPolicy.isNetworkConnected(apiHelper.context)) {
            // This read sits outside the try below, so a missing or undecodable cache entry here
            // propagates to the caller instead of becoming a fallback.
            val cachedJson = apiHelper.getCachedResponse(path, "", channelMode)
            val localData = apiHelper.json.decodeFromString(
                WrappedResultResponse.serializer(),
                cachedJson
            )
            // responseCode carries the inner order JSON as a string. Code 900 is reported whether
            // or not cached data could be attached.
            val wrapped = localData.responseCode
                ?.takeIf { code -> !code.isBlank() }
                ?.let { localJsonString ->
                    val result =
                        apiHelper.json.decodeFromString(
                            TrackOrderResponse.serializer(),
                            localJsonString
                        )
                    WrappedResponse(
                        result = result,
                        reqPath = path,
                        code = "900",
                        message = apiHelper.config.getString("Please Check your Internet")
                    )
                } ?: WrappedResponse(
                result = null,
                reqPath = path,
                code = "900",
                message = apiHelper.config.getString("Please Check your Internet")
            )

            // Offline is always reported as an error, even when cached order data is included, and
            // no request is attempted.
            scope.send(ErrorResult(wrapped))
            return
        }

        // Trace log when enabled
        if (AccessPolicy.isTrueConfig()) {
            logInfo("HUN_", "_Skip_")
        }

        // Request timestamp, also used for the signature and the call log
        val requestedAt = System.currentTimeMillis().toString()


        try {
            val client = apiHelper.cache

            val response: HttpResponse = client.post {
                url(ScreenUtils.appBaseUrl())
                // The path is resolved through the environment onto the base URL, and the scheme
                // is forced to HTTPS.
                url {
                    path(environment.resolveUrl(path))
                    protocol = URLProtocol.HTTPS
                }

                headers {
                    append(
                        "user_key",
                        decryptTrimmed("nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy")
                    )
                }

                // The cast throws if the model holds another request type. The generic catch then
                // reports 999.
                val requestJson = apiHelper.json.encodeToString(
                    TrackOrderRequest.serializer(),
                    model.request as TrackOrderRequest
                )

                // Header values must be assigned before build() below, because the encoded headers
                // are part of the signed body.
                model.headerValues().appVersion = AppUtilsHeaders.appVersion().trim()
                model.headerValues().channel = AppUtilsHeaders.channel().trim()
                model.headerValues().deviceId = AppUtilsHeaders.deviceId().trim()
                model.headerValues().fcmId = AppUtilsHeaders.fcmId().trim()
                model.headerValues().primaryMsisdn = AppUtilsHeaders.primaryMsisdn().trim()
                model.headerValues().secondaryMsisdn = AppUtilsHeaders.secondaryMsisdn().trim()
                model.headerValues().token = AppUtilsHeaders.token().trim()
                model.headerValues().subToken = AppUtilsHeaders.subToken().trim()
                model.headerValues().isGuest = AppUtilsHeaders.isGuest().trim()
                model.headerValues().segmentIds = AppUtilsHeaders.segmentIds().trim()
                model.headerValues().csvSegmentIds = AppUtilsHeaders.csvSegmentIds().trim()
                val requestHeaders =
                    apiHelper.json.encodeToString(RequestHeaders.serializer(), model.headerValues().build())
                val finalBody = apiHelper.buildRequestBody(requestJson, requestHeaders)
                // The signature covers the timestamp and finalBody, so both must reach BaseRequest
                // unchanged.
                val hash = ApiHelper.computeSignature(requestedAt, finalBody)

                setBody(BaseRequest(hash, finalBody, requestedAt))
                contentType(ContentType.Application.Json)
            }

            // The body is read before the status check so that error responses can supply their
            // message.
            val responseBody: String = response.body()


            // Logging Response
            TypedBase.logDebug("response_")
            apiHelper.logApiResponse(
                rawBody = responseBody,
                path = path,
                requestedAt = requestedAt,
                response = response,
                model = model
            )

            if (response.status.isSuccess()) {
                val result =
                    apiHelper.json.decodeFromString(WrappedResultResponse.serializer(), responseBody)
                // Branches on the verification outcome of the response
                var data = when (ApiHelper.verifyResponse(result, requestedAt).ordinal) {
                    0 -> try {
                        val localJson = result.responseCode
                        if (localJson != null) {
                            // A literal "null" string, in any case, is treated like a missing
                            // payload.
                            if (localJson.lowercase(Locale.ENGLISH) == "null") {
                                cachedFallback(path, result.statusCode ?: "508", result.message ?: "")
                            } else if (localJson.isBlank()) {
                                cachedFallback(path, result.statusCode ?: "508", result.message ?: "")
                            } else {
                                // The whole response envelope is stored, not just the inner JSON,
                                // because the cache readers decode it as WrappedResultResponse.
                                val slot = ApiHelper.cacheSlotFor(path, "")
                                if (slot.persistent) {
                                    apiHelper.storage.savePersistent(slot.key, responseBody)
                                } else {
                                    apiHelper.storage.save(slot.key, responseBody)
                                }
                                WrappedResponse(
                                    apiHelper.json.decodeFromString(TrackOrderResponse.serializer(), localJson),
                                    path, result.statusCode, result.message
                                )
                            }
                        } else {
                            cachedFallback(path, result.statusCode ?: "508", result.message ?: "")
                        }
                    } catch (e: Exception) {
                        e.toString()
                        TypedBase.logDebug("catch_", "Verified")
                        cachedFallback(path, result.statusCode ?: "508", result.message ?: "")
                    }

                    1 -> {
                        TypedBase.logDebug("NotVerified_")
                        VerificationHandler.onNotVerified(path)
                        cachedOrEmpty(path, "993", resolveMessage("993", ""))
                    }

                    2 -> cachedOrEmpty(path, "995", resolveMessage("995", ""))

                    else -> throw NoWhenBranchMatchedException()
                }
                // All three verification outcomes, including 993 and 995, are sent as
                // SuccessResult.
                scope.send(SuccessResult(data))
            } else {
                // For a non-2xx status the code is the numeric status as text, for example 404
                // becomes "404". If the body is not ErrorMessageResponse JSON, the generic catch
                // reports 999.
                val responseCode = response.status.value.toString()
                val message = resolveMessage(responseCode, responseBody)
                var data = cachedOrEmpty(path, responseCode, message)
                scope.send(ErrorResult(data))
            }

        } catch (e: HttpRequestTimeoutException) {
            val responseTime = logRequestTimeout(e, "catch_", "HttpRequestTimeoutException", requestedAt)
            ApiHelper.logApiCall(
                reqPath = path,
                responseTime = responseTime,
                CodeDescription("994", ao.l.t1(e.toString())),
                model
            )

            emitFallback(
                scope,
                path,
                "994"
            )
        } catch (e: ConnectException) {
            val responseTime = logConnectFailure(e, "catch_", "Connection", requestedAt)
            ApiHelper.logApiCall(
                reqPath = path,
                responseTime = responseTime,
                CodeDescription("900", ao.l.t1(e.toString())),
                model
            )
            emitFallback(
                scope,
                path,
                "994"
            )
        } catch (e: SocketTimeoutException) {
            val responseTime = logSocketTimeout(e, "catch_", "SocketTimeoutException", requestedAt)
            ApiHelper.logApiCall(
                reqPath = path,
                responseTime = responseTime,
                CodeDescription("994", ao.l.t1(e.toString())),
                model
            )
            emitFallback(
                scope,
                path,
                "994"
            )
        } catch (e: Exception) {
            val messageError = describeError(e, "catch_", "Exception")
            if (messageError != null && messageError.contains("504 Gateway", true)
                && path == "3scale_payment/payment/epayment/wallet/payment"
            ) {
                emitFallback(
                    scope,
                    path,
                    "994"
                )
            } else {
                emitFallback(
                    scope,
                    path,
                    "999"
                )
            }

            // The log runs after the fallback is sent and passes the request timestamp as
            // responseTime.
            ApiHelper.logApiCall(
                reqPath = path,
                responseTime = requestedAt.toLong(),
                CodeDescription("999", ao.l.t1(e.toString())),
                model
            )
        }
    }

    // Error text for a failed call: codes 993 and 995 use the connectivity text,
    // any other code takes the message from the response body
    private fun resolveMessage(code: String, body: String): String? =
        if (code != "993" && code != "995") {
            // This throws when the body does not decode as ErrorMessageResponse.
            apiHelper.json.decodeFromString(ErrorMessageResponse.serializer(), body).message
        } else {
            apiHelper.config.getString("Please Check your Internet")
        }

    // Wraps the cached order data when it is present and not blank
    private fun cachedOrEmpty(
        path: String,
        code: String?,
        message: String?
    ): WrappedResponse<TrackOrderResponse> {
        // Cache read and decode errors are not caught here, so they propagate to the caller.
        val cached = apiHelper.json.decodeFromString(
            WrappedResultResponse.serializer(),
            apiHelper.getCachedResponse(path, "", ScreenMode.NORMAL)
        )
        return if (!cached.responseCode.isNullOrBlank()) {
            WrappedResponse(
                apiHelper.json.decodeFromString(TrackOrderResponse.serializer(), cached.responseCode!!),
                path, code, message
            )
        } else {
            WrappedResponse(null, path, code, message)
        }
    }

    // Wraps the cached order data if it can be read; read errors end up in the result
    private fun cachedFallback(
        path: String,
        code: String?,
        message: String?
    ): WrappedResponse<TrackOrderResponse> {
        val cached = try {
            apiHelper.json.decodeFromString(
                WrappedResultResponse.serializer(),
                apiHelper.getCachedResponse(path, "", ScreenMode.NORMAL)
            )
        } catch (e: Exception) {
            // When the cache cannot be read, the result carries only the path and code, with no
            // message.
            return WrappedResponse(reqPath = path, code = code)
        }
        return try {
            // Unlike cachedOrEmpty, a blank payload is not treated as missing. It fails to decode
            // and the exception text becomes the message.
            if (cached.responseCode == null) {
                WrappedResponse(reqPath = path, code = code, message = message)
            } else {
                WrappedResponse(
                    result = apiHelper.json.decodeFromString(
                        TrackOrderResponse.serializer(),
                        cached.responseCode!!
                    ),
                    reqPath = path,
                    code = code,
                    message = message
                )
            }
        } catch (e: Exception) {
            WrappedResponse(reqPath = path, code = code, message = e.toString())
        }
    }


    private suspend fun emitFallback(
        scope: ProducerScope<Any>,
        path: String,
        code: String
    ) {
        // Fallbacks after an exception always use the generic label and always go out as
        // ErrorResult.
        val fallbackMessage = apiHelper.config.getString("COMMON_SCREEN_lbl_something_wrong")
        val wrapped = cachedFallback(path, code, fallbackMessage)
        scope.send(ErrorResult(wrapped))
    }
}
