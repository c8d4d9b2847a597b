/*
 * Fetches the shop order history and emits one wrapped result into a ProducerScope on each of its
 * paths. When offline it answers from the cached order history. When AppUtils.isTrueConfig() is
 * true it answers with an empty test response. Otherwise it sends a signed HTTPS POST and maps the
 * HTTP status, the verification outcome or any exception to a result code. A successful payload is
 * stored as the raw wrapped body in the cache, and every later fallback decodes that same entry in
 * two stages: first the wrapper, then its data string.
 */
package app.shop.order

import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import app.crypto.CryptoUtil
import app.debug.DebugText
import app.helpers.CommonHelpers
import app.empty.EmptyRequestSerializer
import app.remote2.WrappedResponse
import work.space.superapp.data.remote.dto.shop.track_order.TrackOrderResponse
import app.remote2.AppSession
import app.remote2.CodeDescription
import app.remote2.Environment2
import app.remote2.WrappedResponseError
import app.remote2.WrappedResultResponse
import work.space.superapp.config.constants.BaseResult.Error as ErrorResult
import work.space.superapp.config.constants.BaseResult.Success as SuccessResult
import app.session5.EmptyModel
import app.settings.BaseRequest
import work.space.superapp.data.remote.dto.base.RequestHeaders
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.takeFrom
import kotlinx.coroutines.channels.ProducerScope
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale

/**
 * The repository supplies the context, HTTP client, JSON codec, cache and string labels. The
 * session supplies the request body and the header model, and endpoints turns the path into a URL.
 */
class TrackOrderHistoryFetcher(private val repository: ApiHelper, private val session: EmptyModel, private val endpoints: Environment2) {

    /**
     * Checks run in a fixed order: connectivity, then the config flag, then the network call. Each
     * scope.send suspends until the channel takes the value. A verified HTTP 2xx still goes out as
     * SuccessResult even when it carries 993, 995 or 508, so collectors must read the code as well
     * as the wrapper type.
     */
    suspend operator fun invoke(scope: ProducerScope<Any>) {
        // This value is used only through CryptoUtil.decryptTrimmed, as the user_key header.
        val solId = "nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy"
        // The context is used only for the connectivity check.
        val ctx = repository.getContext()
        // Offline: answer from the cached order history
        if(!AppUtils.isNetworkConnected(ctx)){
            // An unreadable cache entry yields a result without data. Even with cached data the
            // result is emitted as an ErrorResult with status
            // 900.
            val errorResult = try {
            // The empty second argument and ScreenMode.NORMAL match the lookups in cachedResult
            // and cachedResultOrDefault, so all three read the same entry.
            val value = repository.getCachedResponse(ORDER_HISTORY_PATH, "", ScreenMode.NORMAL)
            // The cache holds the whole wrapped body, so the wrapper is decoded first and its data
            // string second.
            val cachedResponse = repository.json.decodeFromString(WrappedResultResponse.serializer(), value)

            // Blank data counts as missing, so a cached data of "" or "  " gives a result with
            // null data.
            if (cachedResponse.data.isNullOrBlank()) {
                WrappedResponse<TrackOrderResponse>(
                    data = null,
                    endpoint = ORDER_HISTORY_PATH,
                    code = "900",
                    message = repository.getStrings().getLabel("Please Check your Internet")
                )
            } else {
                // The !! holds because this branch is reached only with non-blank data.
                val decoded = repository.json.decodeFromString(TrackOrderResponse.serializer(), cachedResponse.data!!)
                WrappedResponse<TrackOrderResponse>(
                    data =decoded,
                    endpoint = ORDER_HISTORY_PATH,
                    code = "900",
                    message = repository.getStrings().getLabel("Please Check your Internet")
                )
            }
            } catch (e: Exception) {
                WrappedResponse<TrackOrderResponse>(
                    data = null,
                    endpoint = ORDER_HISTORY_PATH,
                    code = "900",
                    message = repository.getStrings().getLabel("Please Check your Internet")
                )
            }
            // The return keeps the offline path from reaching the network code.
            scope.send(ErrorResult(errorResult))
            return
        }
        if(AppUtils.isTrueConfig()){
            CommonHelpers.logPair("HUN_", "_HUN_")
            // Decoding "{}" leaves every field at its default. This result carries code 992 and no
            // message.
            val testResponse = repository.json.decodeFromString(TrackOrderResponse.serializer(), "{}")
            scope.send(
                SuccessResult(
                    WrappedResponse<TrackOrderResponse>(
                        data = testResponse,
                        endpoint = ORDER_HISTORY_PATH,
                        code = "992"
                    )
                )
            )
            return
        }
        // One timestamp string is reused for the signature, the BaseRequest, verifyResponse and
        // every log call. Signing and verification must see the same value.
        val currentTime = System.currentTimeMillis().toString()
        try {
            val ktorClient = repository.getHttpClient()
            val builder = HttpRequestBuilder()
            builder.method = HttpMethod.Post
            builder.url.takeFrom(endpoints.resolveUrl(ORDER_HISTORY_PATH))
            // The protocol is forced to HTTPS whatever scheme resolveUrl returned.
            builder.url.protocol = URLProtocol.HTTPS
            builder.headers.append("user_key", CryptoUtil.decryptTrimmed(solId))
            val emptyBody = repository.json.encodeToString(EmptyRequestSerializer, session.toRequestModel())
            // The session fields must be refreshed before buildRequestBody, which encodes the
            // request headers from this session. Only the device id has a session source; the
            // other fields keep the values the header model was created with.
            val headers = session.requestHeadersModel
            headers.latitude = headers.latitude.trim()
            headers.longitude = headers.longitude.trim()
            // Unlike the other fields, deviceId is replaced from AppSession rather than trimmed in
            // place.
            headers.deviceId = AppSession.deviceId.trim()
            headers.deviceModel = headers.deviceModel.trim()
            headers.osName = headers.osName.trim()
            headers.osVersion = headers.osVersion.trim()
            headers.networkType = headers.networkType.trim()
            headers.ipAddress = headers.ipAddress.trim()
            headers.appVersion = headers.appVersion.trim()
            headers.manufacturer = headers.manufacturer.trim()
            headers.buildNumber = headers.buildNumber.trim()
            // buildRequestBody combines the body JSON and the header JSON. The resulting string is
            // both signed and sent, so it must not be rebuilt between those two steps.
            val baseRequest =
                repository.buildRequestBody(
                    emptyBody,
                    repository.json.encodeToString(RequestHeaders.serializer(), headers.toRequestModel())
                )
            // The signature covers the timestamp and baseRequest, and all three travel together in
            // the BaseRequest body.
            val signature = ApiHelper.computeSignature(currentTime, baseRequest)
            builder.setBody(BaseRequest(signature, baseRequest, currentTime))
            builder.contentType(ContentType.Application.Json)
            val response = HttpStatement(builder, ktorClient).execute()
            // The body is read once as a string. That string is then used for logging, error
            // parsing, verification and caching.
            val resBody = response.body<String>()
            DebugText.of("response_")
            repository.logApiResponse(resBody, ORDER_HISTORY_PATH, currentTime, response, session)
            // For a non-2xx status, errorMessageFor parses the body and cachedResult reads the
            // cache. If either throws, control passes to the generic catch below, which sends code
            // 999 instead.
            if (!response.status.isSuccess()) {
                val statusCode = response.status.value.toString()
                val message = errorMessageFor(statusCode, resBody)
                scope.send(ErrorResult(cachedResult(statusCode, message)))
            } else {
                val wrappedResponse = repository.json.decodeFromString(WrappedResultResponse.serializer(), resBody)
                // The branch depends on the ordinal of verifyResponse's result, so reordering that
                // enum changes the mapping. Only ordinal 0 reads the payload. Ordinals 1 and 2
                // answer from the cache with codes 993 and 995.
                val result: WrappedResponse<TrackOrderResponse> = when (ApiHelper.verifyResponse(wrappedResponse, currentTime).ordinal) {
                    0 -> try {
                        val responseString = wrappedResponse.data
                        if (responseString != null) {
                            // A literal "null" string in any case, such as "NULL", is treated like
                            // missing data.
                            if (responseString.lowercase(Locale.ENGLISH) == "null") {
                                val message = wrappedResponse.message ?: ""
                                // When the server sends no code, 508 is used.
                                val code = wrappedResponse.code ?: "508"
                                cachedResultOrDefault(code, message)
                            } else if (responseString.isBlank()) {
                                val message = wrappedResponse.message ?: ""
                                val code = wrappedResponse.code ?: "508"
                                cachedResultOrDefault(code, message)
                            } else {
                                // Store the raw body so it can serve as the cached fallback later
                                val cachePolicy = ApiHelper.buildCacheKey(ORDER_HISTORY_PATH, "")
                                // The payload is decoded before the raw wrapped body is cached. If
                                // that decode throws, nothing is stored and the catch below answers
                                // from the previous cache entry.
                                val decoded = repository.json.decodeFromString(TrackOrderResponse.serializer(), responseString)
                                if (cachePolicy.isLocal) {
                                    repository.getCache().putString(cachePolicy.key, resBody)
                                } else {
                                    repository.getCache().putLocalString(cachePolicy.key, resBody)
                                }
                                // A fresh payload keeps the server's own code and message.
                                WrappedResponse<TrackOrderResponse>(
                                    data = decoded,
                                    endpoint = ORDER_HISTORY_PATH,
                                    code = wrappedResponse.code,
                                    message = wrappedResponse.message
                                )
                            }
                        } else {
                            val message = wrappedResponse.message ?: ""
                            val code = wrappedResponse.code ?: "508"
                            cachedResultOrDefault(code, message)
                        }
                    } catch (e: Exception) {
                        e.toString()
                        DebugText.of("catch_", "Verified")
                        val message = wrappedResponse.message ?: ""
                        val code = wrappedResponse.code ?: "508"
                        cachedResultOrDefault(code, message)
                    }
                    1 -> {
                        DebugText.of("NotVerified_")
                        // Only this branch records an analytics event, keyed by the request path.
                        AnalyticsTracker.track(ORDER_HISTORY_PATH)
                        // For 993 the body is not parsed. The connectivity label is returned
                        // instead.
                        val message = errorMessageFor("993", "")
                        // This uses the throwing cachedResult. An unreadable cache escapes the
                        // when, and the generic catch then sends ErrorResult 999.
                        cachedResult("993", message)
                    }
                    2 -> {
                        val message = errorMessageFor("995", "")
                        cachedResult("995", message)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // Every verification outcome reaches this line as SuccessResult, and the code
                // inside tells the outcomes apart.
                scope.send(SuccessResult(result))
            }
        } catch (e: HttpRequestTimeoutException) {
            val time = CommonHelpers.requestTime(e, "catch_", "HttpRequestTimeoutException", currentTime)
            // A timeout is logged with code 994 and sent with the same code.
            ApiHelper.logApiCall(ORDER_HISTORY_PATH, time, CodeDescription("994", ao.l.t1(e.toString())), session)
            val message = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            scope.send(ErrorResult(cachedResultOrDefault("994", message)))
        } catch (e: ConnectException) {
            val time = CommonHelpers.requestTime(e, "catch_", "Connection", currentTime)
            // A connection failure is logged as 900 but sent to the collector as 994.
            ApiHelper.logApiCall(ORDER_HISTORY_PATH, time, CodeDescription("900", ao.l.t1(e.toString())), session)
            val message = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            scope.send(ErrorResult(cachedResultOrDefault("994", message)))
        } catch (e: SocketTimeoutException) {
            val time = CommonHelpers.requestTime(e, "catch_", "SocketTimeoutException", currentTime)
            ApiHelper.logApiCall(ORDER_HISTORY_PATH, time, CodeDescription("994", ao.l.t1(e.toString())), session)
            val message = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
            scope.send(ErrorResult(cachedResultOrDefault("994", message)))
        } catch (e: Exception) {
            val errorMessage = CommonHelpers.exceptionMessage(e, "catch_", "Exception")
            // Both branches send the same label and differ only in the code they send: 994 for
            // this condition, 999 otherwise.
            if (errorMessage != null && errorMessage.contains("504 Gateway", true) && ORDER_HISTORY_PATH == WALLET_PAYMENT_PATH) {
                val message = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                scope.send(ErrorResult(cachedResultOrDefault("994", message)))
            } else {
                val message = repository.getStrings().getLabel("COMMON_SCREEN_lbl_something_wrong")
                scope.send(ErrorResult(cachedResultOrDefault("999", message)))
            }
            // This log runs after the result is sent. It uses the start timestamp rather than a
            // computed request time, and it always records 999, whichever code was sent.
            val time = currentTime.toLong()
            ApiHelper.logApiCall(ORDER_HISTORY_PATH, time, CodeDescription("999", ao.l.t1(e.toString())), session)
        }
    }

    // Status codes 993 and 995 use the connectivity message; others take the message from the error body
    private fun errorMessageFor(statusCode: String, body: String): String? =
        if (statusCode != "993" && statusCode != "995") {
            // The decoded error field can be null, hence the nullable return. A body that does not
            // decode as WrappedResponseError throws to the caller.
            repository.json.decodeFromString(WrappedResponseError.serializer(), body).error
        } else {
            repository.getStrings().getLabel("Please Check your Internet")
        }

    /**
     * Unlike cachedResultOrDefault, this function lets any read or decode failure propagate to the
     * caller. A blank cached data string yields a result with null data.
     */
    private fun cachedResult(statusCode: String, message: String?): WrappedResponse<TrackOrderResponse> {
        val cachedResponse = repository.json.decodeFromString(
            WrappedResultResponse.serializer(),
            repository.getCachedResponse(ORDER_HISTORY_PATH, "", ScreenMode.NORMAL)
        )
        return if (cachedResponse.data.isNullOrBlank()) {
            WrappedResponse<TrackOrderResponse>(data = null, endpoint = ORDER_HISTORY_PATH, code = statusCode, message = message)
        } else {
            val decoded = repository.json.decodeFromString(TrackOrderResponse.serializer(), cachedResponse.data!!)
            WrappedResponse<TrackOrderResponse>(data = decoded, endpoint = ORDER_HISTORY_PATH, code = statusCode, message = message)
        }
    }

    // Like cachedResult, but never throws: a broken cache yields a result without data
    private fun cachedResultOrDefault(statusCode: String, message: String?): WrappedResponse<TrackOrderResponse> {
        val cachedResponse = try {
            repository.json.decodeFromString(
                WrappedResultResponse.serializer(),
                repository.getCachedResponse(ORDER_HISTORY_PATH, "", ScreenMode.NORMAL)
            )
        } catch (e: Exception) {
            // If the wrapper itself cannot be read, the data is dropped but the message is kept.
            return WrappedResponse<TrackOrderResponse>(endpoint = ORDER_HISTORY_PATH, code = statusCode, message = message)
        }
        return try {
            // Only null is checked here, not blank. A cached data of "" therefore goes to the
            // decode, which fails, and the catch below answers.
            if (cachedResponse.data == null) {
                WrappedResponse<TrackOrderResponse>(endpoint = ORDER_HISTORY_PATH, code = statusCode, message = message)
            } else {
                val decoded = repository.json.decodeFromString(TrackOrderResponse.serializer(), cachedResponse.data!!)
                WrappedResponse<TrackOrderResponse>(data = decoded, endpoint = ORDER_HISTORY_PATH, code = statusCode, message = message)
            }
        } catch (e: Exception) {
            // When the payload decode fails, the caller's message is replaced by the exception
            // text. A failure to read the wrapper, handled above, keeps the caller's message.
            WrappedResponse<TrackOrderResponse>(endpoint = ORDER_HISTORY_PATH, code = statusCode, message = e.toString())
        }
    }

    private companion object {
        /**
         * The same path string serves as the URL suffix, the cache key, the result endpoint and
         * the logging and analytics label.
         */
        const val ORDER_HISTORY_PATH = "3scale_shop/shop/order/history"
        /**
         * The only use of this constant is the comparison in the generic exception handler.
         */
        const val WALLET_PAYMENT_PATH = "3scale_payment/payment/epayment/wallet/payment"
    }

}
