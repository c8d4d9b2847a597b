package app.login2

import app.biometric3.ApiHelper
import app.biometric3.RefreshType
import app.biometric3.ResponseCode
import app.crypto.CryptoUtil
import support.HelpAndSupportModel
import app.helpsupport.videodetail.HelpAndSupportRequest
import app.helpsupport.videodetail.HelpAndSupportResponse
import app.logger.TypedBase
import app.remote2.AppSession
import app.remote2.ChargeSerializers
import app.remote2.CodeDescription
import app.remote2.Environment2
import app.remote2.WrappedResponse
import app.remote2.WrappedResultResponse
import app.result.ErrorResult
import app.result.SuccessResult
import app.settings.BaseRequest
import app.settings.RequestHeaders
import app.util4.LogUtils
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
     * Every path sends exactly one result to the collector. Any 2xx reply, even one carrying an
     * error code, goes out as SuccessResult, while offline, non-2xx and exception paths go out as
     * ErrorResult.
     */
    suspend fun fetch(collector: ProducerScope<Any>) {
        val api = apiHelper

        // Offline: answer from the cached response
        if (!AppUtils.isNetworkAvailable(api.getContext())) {
            // This call sits outside the try block, so a missing or undecodable cache entry
            // escapes fetch instead of producing a result.
            val wrappedResponse = wrappedSuccessResponse200(api, _CODE_SCREEN_LOADING, api.getLabels().getLabel(_CHECK_INTERNET))
            collector.send(ErrorResult(wrappedResponse))
            return
        }
        if (AppUtils.isLoggingEnabled()) LogUtils.logDebug("HUN_", _SKIP)
        // The millisecond timestamp is used in the signature, in the request body and in logs.
        // Because it is all digits, the later toLong() conversion in the generic handler always
        // succeeds.
        val traceId = System.currentTimeMillis().toString()
        try {
            val client = api.getHttpClient()
            val builder = HttpRequestBuilder().apply {
                url {
                    host = endPoint.getUrl(_FEED_HELP_SUPPORT)
                    protocol = URLProtocol.HTTPS
                }
                headers {
                    // The key is stored encrypted and only decrypted while the header is built.
                    append(_KEY_USER, CryptoUtil.decrypt(_HNAPI_USER))
                }
                val body = api.getJson().encode(
                    HelpAndSupportRequest.serializer(),
                    model.request as HelpAndSupportRequest
                )

                // The session values must be copied into the header model before it is encoded
                // below. Trimming keeps stray whitespace out of the encrypted header.
                model.headerModel.primaryMsisdn = AppSession.primaryMsisdn.trim()
                model.headerModel.secondaryMsisdn = AppSession.secondaryMsisdn.trim()
                model.headerModel.subscriberType = AppSession.subscriberType.trim()
                model.headerModel.token = AppSession.token.trim()
                model.headerModel.csvSegmentIds = AppSession.csvSegmentIds.trim()
                model.headerModel.deviceId = AppSession.deviceId.trim()
                model.headerModel.segmentIds = AppSession.segmentIds.trim()
                model.headerModel.network = AppSession.network.trim()
                model.headerModel.isGuest = AppSession.isGuest.trim()
                model.headerModel.subToken = AppSession.subToken.trim()
                model.headerModel.fcmId = AppSession.fcmId.trim()

                val header = api.getJson().encode(
                    RequestHeaders.serializer(),
                    model.headerModel.requestHeaders
                )
                val encryptReq = api.encryptRequest(body, header)
                // The signature covers the encrypted payload together with the trace id, so both
                // are sent unchanged in BaseRequest.
                val signature = api.createSignature(traceId, encryptReq)
                setBody(BaseRequest(signature, encryptReq, traceId))
                contentType(ContentType.Application.Json)
            }

            val response = client.request(builder)
            // The raw body is read once and reused for logging, error parsing and caching.
            val encResponse = response.body<String>()
            TypedBase.logTag("response_")
            api.logResponse(encResponse, _FEED_HELP_SUPPORT, traceId, response, model)

            if (!response.status.isSuccess()) {
                val resultCode = response.status.value.toString()
                // Here the result code is the HTTP status. If the body does not decode as
                // ChargeSerializers, the exception lands in the generic handler, which reports
                // code 999.
                val errorMessage = errorMessage(api, resultCode, encResponse)
                collector.send(ErrorResult(wrappedSuccessResponse200(api, resultCode, errorMessage)))
            } else {
                val result = api.getJson().decode(encResponse, WrappedResultResponse.serializer())
                // The when is used as an expression and has no else branch, so these three
                // branches cover every ResponseCode.
                val wrappedResponse = when (api.getResponse2(result, traceId)) {
                    ResponseCode.SUCCESS -> try {
                        val responseData = result.responseString
                        if (responseData != null) {
                            // A literal "null" payload in any letter case is treated as no data,
                            // just like a blank or absent one.
                            if (responseData.lowercase(Locale.ENGLISH) == "null") {
                                wrappedErrorResponse(api, result.resultCode ?: _DEFAULT_RESULT_CODE, result.resultMessage ?: "")
                            } else if (responseData.isBlank()) {
                                wrappedErrorResponse(api, result.resultCode ?: _DEFAULT_RESULT_CODE, result.resultMessage ?: "")
                            } else {
                                // The body is cached before it is decoded. If decoding throws, the
                                // catch below falls back to this newly stored entry.
                                val cacheKey = api.getCacheKey(_FEED_HELP_SUPPORT, "")
                                if (cacheKey.isSecure) {
                                    api.getCache().putSecure(cacheKey.key, encResponse)
                                } else {
                                    api.getCache().put(cacheKey.key, encResponse)
                                }
                                // The cache holds the whole wrapped response, and only its
                                // responseString is decoded here.
                                val data = api.getJson().decode(responseData, HelpAndSupportResponse.serializer()) as HelpAndSupportResponse
                                WrappedResponse(data, _FEED_HELP_SUPPORT, result.resultCode, result.resultMessage)
                            }
                        } else {
                            wrappedErrorResponse(api, result.resultCode ?: _DEFAULT_RESULT_CODE, result.resultMessage ?: "")
                        }
                    } catch (e: Exception) {
                        e.toString()
                        TypedBase.logMessage("catch_", "Verified")
                        wrappedErrorResponse(api, result.resultCode ?: _DEFAULT_RESULT_CODE, result.resultMessage ?: "")
                    }

                    ResponseCode.NOT_VERIFIED -> {
                        TypedBase.logTag("NotVerified_")
                        AnalyticsTracker.instance.trackNotVerified(_FEED_HELP_SUPPORT)
                        val errorMessage = errorMessage(api, _API_ERROR_CODE_993, "")
                        // These codes keep any cached data, but they show the internet label
                        // instead of a server message.
                        wrappedSuccessResponse200(api, _API_ERROR_CODE_993, errorMessage)
                    }

                    ResponseCode.HAS_KEY -> {
                        val errorMessage = errorMessage(api, _API_ERROR_CODE_995, "")
                        wrappedSuccessResponse200(api, _API_ERROR_CODE_995, errorMessage)
                    }
                }
                collector.send(SuccessResult(wrappedResponse))
            }
        } catch (e: HttpRequestTimeoutException) {
            val errorTraceId = LogUtils.logTimeoutException(e, "catch_", "HttpRequestTimeoutException", traceId)
            api.logError(
                _FEED_HELP_SUPPORT, errorTraceId,
                CodeDescription(_HTTP_SOCKET_TIME_OUT_ERROR_CODE, ao.l.t1(e.toString())), model
            )
            val errorMessage = api.getLabels().getLabel(_SOMETHING_WRONG)
            collector.send(ErrorResult(wrappedErrorResponse(api, _HTTP_SOCKET_TIME_OUT_ERROR_CODE, errorMessage)))
        } catch (e: ConnectException) {
            val errorTraceId = LogUtils.logConnectException(e, "catch_", "Connection", traceId)
            api.logError(
                _FEED_HELP_SUPPORT, errorTraceId,
                CodeDescription(_HTTP_CONNECT_ERROR_CODE, ao.l.t1(e.toString())), model
            )
            val errorMessage = api.getLabels().getLabel(_SOMETHING_WRONG)
            collector.send(ErrorResult(wrappedErrorResponse(api, _HTTP_SOCKET_TIME_OUT_ERROR_CODE, errorMessage)))
        } catch (e: SocketTimeoutException) {
            val errorTraceId = LogUtils.logSocketTimeoutException(e, "catch_", "SocketTimeoutException", traceId)
            api.logError(
                _FEED_HELP_SUPPORT, errorTraceId,
                CodeDescription(_HTTP_SOCKET_TIME_OUT_ERROR_CODE, ao.l.t1(e.toString())), model
            )
            val errorMessage = api.getLabels().getLabel(_SOMETHING_WRONG)
            collector.send(ErrorResult(wrappedErrorResponse(api, _HTTP_SOCKET_TIME_OUT_ERROR_CODE, errorMessage)))
        } catch (e: Exception) {
            val exceptionMessage = LogUtils.logException(e, "catch_", "Exception")
            if (exceptionMessage != null && exceptionMessage.contains("504 Gateway", true)
                && _FEED_HELP_SUPPORT == _WALLET_PAYMENT
            ) {
                val errorMessage = api.getLabels().getLabel(_SOMETHING_WRONG)
                collector.send(ErrorResult(wrappedErrorResponse(api, _HTTP_SOCKET_TIME_OUT_ERROR_CODE, errorMessage)))
            } else {
                val errorMessage = api.getLabels().getLabel(_SOMETHING_WRONG)
                collector.send(ErrorResult(wrappedErrorResponse(api, _HTTP_GENERIC_EXCEPTION_ERROR_CODE, errorMessage)))
            }
            // This error is logged after the result has been sent, using the original trace id
            // rather than one returned by LogUtils.
            api.logError(
                _FEED_HELP_SUPPORT, traceId.toLong(),
                CodeDescription(_HTTP_GENERIC_EXCEPTION_ERROR_CODE, ao.l.t1(e.toString())), model
            )
        }
    }

    // Wraps the cached response data, if any, with the given code and message
    private fun wrappedSuccessResponse200(api: ApiHelper, code: String, message: String?): WrappedResponse<HelpAndSupportResponse> {
        // Unlike wrappedErrorResponse, a failure to read or decode the cache propagates to the
        // caller.
        val resp = api.getCachedResponse(_FEED_HELP_SUPPORT, "", RefreshType.NORMAL)
        val response = api.getJson().decode(resp, WrappedResultResponse.serializer())

        val responseData = response.responseString
        return if (!responseData.isNullOrBlank()) {
            val data = api.getJson().decode(response.responseString!!, HelpAndSupportResponse.serializer()) as HelpAndSupportResponse
            WrappedResponse(data, _FEED_HELP_SUPPORT, code, message)
        } else {
            WrappedResponse(null, _FEED_HELP_SUPPORT, code, message)
        }
    }

    // Like wrappedSuccessResponse200, but never throws: cache failures leave the data out
    private fun wrappedErrorResponse(api: ApiHelper, code: String, message: String?): WrappedResponse<HelpAndSupportResponse> {
        val response = try {
            val resp = api.getCachedResponse(_FEED_HELP_SUPPORT, "", RefreshType.NORMAL)
            api.getJson().decode(resp, WrappedResultResponse.serializer())
        } catch (e: Exception) {
            // When the cache cannot be read, only the code is kept and the message is dropped.
            return WrappedResponse<HelpAndSupportResponse>(apiName = _FEED_HELP_SUPPORT, resultCode = code)
        }
        return try {
            // A blank string is not treated as null here. It goes on to decoding, and if that
            // throws, the exception text replaces the message.
            if (response.responseString == null) {
                WrappedResponse<HelpAndSupportResponse>(apiName = _FEED_HELP_SUPPORT, resultCode = code, resultMessage = message)
            } else {
                val data = api.getJson().decode(response.responseString!!, HelpAndSupportResponse.serializer()) as HelpAndSupportResponse
                WrappedResponse(data, _FEED_HELP_SUPPORT, code, message)
            }
        } catch (e: Exception) {
            WrappedResponse<HelpAndSupportResponse>(apiName = _FEED_HELP_SUPPORT, resultCode = code, resultMessage = e.toString())
        }
    }

    /**
     * Codes 993 and 995 never parse the body, so an empty body is fine for them. Every other code
     * requires a body that decodes as ChargeSerializers.
     */
    private fun errorMessage(api: ApiHelper, resultCode: String, body: String): String? =
        if (resultCode == _API_ERROR_CODE_993 || resultCode == _API_ERROR_CODE_995) {
            api.getLabels().getLabel(_CHECK_INTERNET)
        } else {
            api.getJson().decode(body, ChargeSerializers.serializer()).message
        }

    companion object {
        private const val _FEED_HELP_SUPPORT = "3scale_general/general/getHelpAndSupport"
        private const val _WALLET_PAYMENT = "3scale_payment/payment/epayment/wallet/payment"
        private const val _API_ERROR_CODE_993 = "993"
        private const val _API_ERROR_CODE_995 = "995"
        /**
         * This code is used when the server omits resultCode on an empty or failed payload.
         */
        private const val _DEFAULT_RESULT_CODE = "508"
        private const val _SKIP = "_Skip_"
        private const val _KEY_USER = "user_key"
        private const val _CODE_SCREEN_LOADING = "900"
        private const val _CHECK_INTERNET = "Please Check your Internet"
        private const val _SOMETHING_WRONG = "COMMON_SCREEN_lbl_something_wrong"
        private const val _HNAPI_USER = "nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy"

        private const val _HTTP_CONNECT_ERROR_CODE = "900"
        private const val _HTTP_SOCKET_TIME_OUT_ERROR_CODE = "994"
        private const val _HTTP_GENERIC_EXCEPTION_ERROR_CODE = "999"
    }
}
