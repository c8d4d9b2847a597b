/*
 * Fetches help-and-support content with a signed HTTPS POST and reports the outcome by sending a
 * result into a coroutine producer channel instead of returning it. When the device is offline, no
 * request is made: the last cached response for the same endpoint is wrapped with an offline code
 * and message. Online, the caller's model is filled with session values and encoded into the
 * request body and headers, the reply is verified against the trace id, and a good payload is
 * cached and then decoded. The two wrapping helpers share that cache, so error results still carry
 * the last stored data when it can be decoded.
 */
package app.login2

import app.biometric3.ApiHelper
import app.biometric3.ScreenMode as RefreshType
import app.remote2.VerificationState as ResponseCode
import app.crypto.CryptoUtil
import support.HelpAndSupportModel
import app.helpsupport.videodetail.HelpAndSupportRequest
import app.helpsupport.videodetail.HelpAndSupportResponse
import app.debug.DebugText
import app.remote2.AppSession
import app.model.ErrorMessageResponse as ChargeSerializers
import app.remote2.CodeDescription
import app.remote2.Environment2
import app.remote2.WrappedResponse
import app.remote2.WrappedResultResponse
import app.result.ErrorResult
import app.result.SuccessResult
import app.settings.BaseRequest
import work.space.superapp.data.remote.dto.base.RequestHeaders
import app.analytics4.AnalyticsTracker
import appstate.AppUtils
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.channels.ProducerScope
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale

class HelpAndSupportFetch(
    private val apiHelper: ApiHelper,
    private val model: HelpAndSupportModel,
    private val endPoint: Environment2
) {
    /**
     * Every path ends by sending an ErrorResult or a SuccessResult into collector. Network
     * failures are caught and mapped to string codes, so callers read the outcome from the sent
     * value and not from an exception.
     */
    suspend fun fetch(collector: ProducerScope<Any>) {
        val api = apiHelper

        // Offline: answer from the cached response
        if (!AppUtils.isNetworkConnected(api.getContext())) {
            // A missing or undecodable cache entry leaves the data out of the result.
            val offlineMessage = api.getStrings().getLabel(_CHECK_INTERNET)
            // wrappedSuccessResponse200 throws when there is no cache entry or it cannot be
            // decoded. The catch keeps the same code "900" and the offline message.
            val wrappedResponse = try {
                wrappedSuccessResponse200(api, _CODE_SCREEN_LOADING, offlineMessage)
            } catch (e: Exception) {
                WrappedResponse<HelpAndSupportResponse>(endpoint = _FEED_HELP_SUPPORT, code = _CODE_SCREEN_LOADING, message = offlineMessage)
            }
            // Offline is always sent as an ErrorResult, even when cached data is attached.
            collector.send(ErrorResult(wrappedResponse))
            return
        }
        if (AppUtils.isTrueConfig()) DebugText.of("HUN_" + _SKIP)
        // Epoch milliseconds as a digit string. It feeds the signature, the BaseRequest and the
        // logs, and the catch blocks below turn it back into a Long.
        val traceId = System.currentTimeMillis().toString()
        try {
            val client = api.getHttpClient()
            val builder = HttpRequestBuilder().apply {
                method = HttpMethod.Post
                url {
                    takeFrom(endPoint.resolveUrl(_FEED_HELP_SUPPORT))
                    // HTTPS is set after takeFrom, so it replaces whatever scheme resolveUrl
                    // returned.
                    protocol = URLProtocol.HTTPS
                }
                headers {
                    append(_KEY_USER, CryptoUtil.decrypt(_HNAPI_USER))
                }
                // The cast throws if toRequestModel returns another type. The outer generic catch
                // then reports code "999".
                val body = api.getJson().encode(
                    HelpAndSupportRequest.serializer(),
                    model.toRequestModel() as HelpAndSupportRequest
                )

                // Session values are trimmed and written into the shared model on every call. They
                // must be set before the header encoding below, or the header would carry the
                // values from the previous call.
                model.requestHeadersModel.primaryMsisdn = AppSession.primaryMsisdn.trim()
                model.requestHeadersModel.secondaryMsisdn = AppSession.secondaryMsisdn.trim()
                model.requestHeadersModel.subscriberType = AppSession.subscriberType.trim()
                model.requestHeadersModel.token = AppSession.token.trim()
                model.requestHeadersModel.csvSegmentIds = AppSession.csvSegmentIds.trim()
                model.requestHeadersModel.deviceId = AppSession.deviceId.trim()
                model.requestHeadersModel.segmentIds = AppSession.segmentIds.trim()
                model.requestHeadersModel.network = AppSession.network.trim()
                model.requestHeadersModel.isGuest = AppSession.isGuest.trim()
                model.requestHeadersModel.subToken = AppSession.subToken.trim()
                model.requestHeadersModel.fcmId = AppSession.fcmId.trim()

                val header = api.getJson().encode(
                    RequestHeaders.serializer(),
                    model.requestHeadersModel.toRequestModel()
                )
                // The signature covers the trace id and the combined encrypted body. BaseRequest
                // sends all three together so the receiver can check them as a set.
                val encryptReq = api.buildRequestBody(body, header)
                val signature = ApiHelper.computeSignature(traceId, encryptReq)
                setBody(BaseRequest(signature, encryptReq, traceId))
                contentType(ContentType.Application.Json)
            }

            val response = client.request(builder)
            // The body is read as text before the status check, so failed replies are also logged.
            val encResponse = response.body<String>()
            DebugText.of("response_" + encResponse)
            api.logResponse(encResponse, _FEED_HELP_SUPPORT, traceId, response, model)

            if (!response.status.isSuccess()) {
                val resultCode = response.status.value.toString()
                // For a status such as 404, resultCode is "404" and the body is parsed as an
                // error-message JSON. A body that does not parse throws into the generic catch,
                // which reports "999" instead.
                val errorMessage = errorMessage(api, resultCode, encResponse)
                collector.send(ErrorResult(wrappedSuccessResponse200(api, resultCode, errorMessage)))
            } else {
                val result = api.getJson().decode(encResponse, WrappedResultResponse.serializer())
                // verifyResponse yields Verified, NotVerified or ResponseIsEmpty, and each branch
                // produces a WrappedResponse.
                val wrappedResponse = when (ApiHelper.verifyResponse(result, traceId)) {
                    ResponseCode.Verified -> try {
                        val responseData = result.responseString
                        if (responseData != null) {
                            // A payload that spells null in any letter case counts as missing
                            // data. A missing server code falls back to "508".
                            if (responseData.lowercase(Locale.ENGLISH) == "null") {
                                wrappedErrorResponse(api, result.code ?: _DEFAULT_RESULT_CODE, result.message ?: "")
                            } else if (responseData.isBlank()) {
                                wrappedErrorResponse(api, result.code ?: _DEFAULT_RESULT_CODE, result.message ?: "")
                            } else {
                                // The raw response text is cached, not the decoded data. An
                                // isLocal key goes to putString, and any other key goes to
                                // putLocalString.
                                val cacheKey = ApiHelper.buildCacheKey(_FEED_HELP_SUPPORT, "")
                                if (cacheKey.isLocal) {
                                    api.getCache().putString(cacheKey.key, encResponse)
                                } else {
                                    api.getCache().putLocalString(cacheKey.key, encResponse)
                                }
                                // Caching comes first. If this decode throws, the catch calls
                                // wrappedErrorResponse, which reads the response just cached,
                                // fails the same way and returns the exception text as its
                                // message.
                                val data = api.getJson().decode(responseData, HelpAndSupportResponse.serializer()) as HelpAndSupportResponse
                                WrappedResponse(data, _FEED_HELP_SUPPORT, result.code, result.message)
                            }
                        } else {
                            wrappedErrorResponse(api, result.code ?: _DEFAULT_RESULT_CODE, result.message ?: "")
                        }
                    } catch (e: Exception) {
                        e.toString()
                        DebugText.of("catch_" + e.toString() + "Verified")
                        wrappedErrorResponse(api, result.code ?: _DEFAULT_RESULT_CODE, result.message ?: "")
                    }

                    ResponseCode.NotVerified -> {
                        DebugText.of("NotVerified_")
                        AnalyticsTracker.track(_FEED_HELP_SUPPORT)
                        // Code 993 makes errorMessage return the internet label without reading
                        // the body.
                        val errorMessage = errorMessage(api, _API_ERROR_CODE_993, "")
                        wrappedSuccessResponse200(api, _API_ERROR_CODE_993, errorMessage)
                    }

                    ResponseCode.ResponseIsEmpty -> {
                        val errorMessage = errorMessage(api, _API_ERROR_CODE_995, "")
                        wrappedSuccessResponse200(api, _API_ERROR_CODE_995, errorMessage)
                    }
                }
                // All three verification outcomes, including the 993 and 995 cases, are sent as
                // SuccessResult, so receivers must also inspect the code.
                collector.send(SuccessResult(wrappedResponse))
            }
        } catch (e: HttpRequestTimeoutException) {
            DebugText.of("catch_" + e.message + "HttpRequestTimeoutException")
            // Safe to parse because traceId holds only digits from currentTimeMillis.
            val errorTraceId = traceId.toLong()
            ApiHelper.logApiCall(
                _FEED_HELP_SUPPORT, errorTraceId,
                CodeDescription(_HTTP_SOCKET_TIME_OUT_ERROR_CODE, ao.l.t1(e.toString())), model
            )
            // The label key is resolved through the strings helper. It is not shown to the user as
            // a raw key.
            val errorMessage = api.getStrings().getLabel(_SOMETHING_WRONG)
            collector.send(ErrorResult(wrappedErrorResponse(api, _HTTP_SOCKET_TIME_OUT_ERROR_CODE, errorMessage)))
        } catch (e: ConnectException) {
            DebugText.of("catch_" + e.message + "Connection")
            // This failure is logged under the connect code "900" before the result is sent.
            val errorTraceId = traceId.toLong()
            ApiHelper.logApiCall(
                _FEED_HELP_SUPPORT, errorTraceId,
                CodeDescription(_HTTP_CONNECT_ERROR_CODE, ao.l.t1(e.toString())), model
            )
            val errorMessage = api.getStrings().getLabel(_SOMETHING_WRONG)
            collector.send(ErrorResult(wrappedErrorResponse(api, _HTTP_SOCKET_TIME_OUT_ERROR_CODE, errorMessage)))
        } catch (e: SocketTimeoutException) {
            DebugText.of("catch_" + e.message + "SocketTimeoutException")
            // Handled like the request timeout above: logged and sent with code "994".
            val errorTraceId = traceId.toLong()
            ApiHelper.logApiCall(
                _FEED_HELP_SUPPORT, errorTraceId,
                CodeDescription(_HTTP_SOCKET_TIME_OUT_ERROR_CODE, ao.l.t1(e.toString())), model
            )
            val errorMessage = api.getStrings().getLabel(_SOMETHING_WRONG)
            collector.send(ErrorResult(wrappedErrorResponse(api, _HTTP_SOCKET_TIME_OUT_ERROR_CODE, errorMessage)))
        } catch (e: Exception) {
            // In this catch the result is sent before the call is logged, which is the reverse of
            // the order used by the other catches.
            val exceptionMessage = e.message
            DebugText.of("catch_" + exceptionMessage + "Exception")
            if (exceptionMessage != null && exceptionMessage.contains("504 Gateway", true)
                && _FEED_HELP_SUPPORT == _WALLET_PAYMENT
            ) {
                val errorMessage = api.getStrings().getLabel(_SOMETHING_WRONG)
                collector.send(ErrorResult(wrappedErrorResponse(api, _HTTP_SOCKET_TIME_OUT_ERROR_CODE, errorMessage)))
            } else {
                val errorMessage = api.getStrings().getLabel(_SOMETHING_WRONG)
                collector.send(ErrorResult(wrappedErrorResponse(api, _HTTP_GENERIC_EXCEPTION_ERROR_CODE, errorMessage)))
            }
            // The log always records "999", whichever branch above produced the sent result.
            ApiHelper.logApiCall(
                _FEED_HELP_SUPPORT, traceId.toLong(),
                CodeDescription(_HTTP_GENERIC_EXCEPTION_ERROR_CODE, ao.l.t1(e.toString())), model
            )
        }
    }

    // Wraps the cached response data, if any, with the given code and message
    private fun wrappedSuccessResponse200(api: ApiHelper, code: String, message: String?): WrappedResponse<HelpAndSupportResponse> {
        // Any cache read or decode failure propagates to the caller. A null or blank payload
        // yields a wrapper with no data.
        val resp = api.getCachedResponse(_FEED_HELP_SUPPORT, "", RefreshType.NORMAL)
        val response = api.getJson().decode(resp, WrappedResultResponse.serializer())

        val responseData = response.responseString
        return if (!responseData.isNullOrBlank()) {
            val data = api.getJson().decode(response.responseString!!, HelpAndSupportResponse.serializer()) as HelpAndSupportResponse
            WrappedResponse(data, _FEED_HELP_SUPPORT, code, message)
        } else {
            WrappedResponse<HelpAndSupportResponse>(endpoint = _FEED_HELP_SUPPORT, code = code, message = message)
        }
    }

    // Like wrappedSuccessResponse200, but never throws: cache failures leave the data out
    private fun wrappedErrorResponse(api: ApiHelper, code: String, message: String?): WrappedResponse<HelpAndSupportResponse> {
        val response = try {
            val resp = api.getCachedResponse(_FEED_HELP_SUPPORT, "", RefreshType.NORMAL)
            api.getJson().decode(resp, WrappedResultResponse.serializer())
        } catch (e: Exception) {
            // When the cache cannot be read, only the code and the message are kept.
            return WrappedResponse<HelpAndSupportResponse>(endpoint = _FEED_HELP_SUPPORT, code = code, message = message)
        }
        return try {
            // Only null is checked here. A blank payload reaches decode, which throws, and the
            // catch then replaces the given message with the exception text.
            if (response.responseString == null) {
                WrappedResponse<HelpAndSupportResponse>(endpoint = _FEED_HELP_SUPPORT, code = code, message = message)
            } else {
                val data = api.getJson().decode(response.responseString!!, HelpAndSupportResponse.serializer()) as HelpAndSupportResponse
                WrappedResponse(data, _FEED_HELP_SUPPORT, code, message)
            }
        } catch (e: Exception) {
            WrappedResponse<HelpAndSupportResponse>(endpoint = _FEED_HELP_SUPPORT, code = code, message = e.toString())
        }
    }

    /**
     * Codes 993 and 995 map to the internet label. Any other code parses the body as an error
     * response, and the result may be null when that message field is absent.
     */
    private fun errorMessage(api: ApiHelper, resultCode: String, body: String): String? =
        if (resultCode == _API_ERROR_CODE_993 || resultCode == _API_ERROR_CODE_995) {
            api.getStrings().getLabel(_CHECK_INTERNET)
        } else {
            api.getJson().decode(body, ChargeSerializers.serializer()).message
        }

    companion object {
        /**
         * This endpoint path also serves as the cache key, the logging endpoint and the analytics
         * event name.
         */
        private const val _FEED_HELP_SUPPORT = "3scale_general/general/getHelpAndSupport"
        private const val _WALLET_PAYMENT = "3scale_payment/payment/epayment/wallet/payment"
        private const val _API_ERROR_CODE_993 = "993"
        private const val _API_ERROR_CODE_995 = "995"
        /**
         * Fallback code used when a verified response carries no code.
         */
        private const val _DEFAULT_RESULT_CODE = "508"
        private const val _SKIP = "_Skip_"
        private const val _KEY_USER = "user_key"
        /**
         * Shares the value "900" with the connect error code, so the offline result and the logged
         * connect failure carry the same code.
         */
        private const val _CODE_SCREEN_LOADING = "900"
        private const val _CHECK_INTERNET = "Please Check your Internet"
        private const val _SOMETHING_WRONG = "COMMON_SCREEN_lbl_something_wrong"
        private const val _HNAPI_USER = "nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy"

        private const val _HTTP_CONNECT_ERROR_CODE = "900"
        /**
         * Sent to callers for request timeouts, connect failures and socket timeouts alike.
         */
        private const val _HTTP_SOCKET_TIME_OUT_ERROR_CODE = "994"
        /**
         * Sent to callers for any other exception, including parse failures.
         */
        private const val _HTTP_GENERIC_EXCEPTION_ERROR_CODE = "999"
    }
}
